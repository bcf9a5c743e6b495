/*
 * Hashes a small file with VideoUtils.getFileMD5 and checks that the hex text keeps its leading
 * zero, a digit a plain number-to-hex conversion would drop.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class VideoUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aDigestThatStartsWithZeroKeepsAllThirtyTwoHexCharacters() throws Exception {
        File file = folder.newFile("27.txt");
        // The content is chosen so that the expected digest begins with 0.
        Files.write(file.toPath(), "27".getBytes(StandardCharsets.US_ASCII));
        assertEquals("02e74f10e0327ad868d138f2b4fdd6f0", VideoUtils.getFileMD5(file));
    }
}
