/*
 * Builds the map of x:-prefixed upload parameters that QNUploadUtils.doUpload attaches to an
 * upload. Optional fields that are empty become "-1". Fields such as difficulty, secret and userId
 * pass through as given. The content and both subtitle texts are gzip-compressed by
 * StringGZipUtils unless they are empty or "-1". The edited subtitle is compressed only when
 * subEditDelete is not "0". The two overloads differ in which fields they accept and which they
 * pad. No argument may be null, because isEmpty or equals is called on most of them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.StringGZipUtils;

import java.util.HashMap;

public class OssUtils {

    /**
     * Callers must run on API 26 or higher, as the annotation requires; this overload also carries
     * the comment fields commentObjectId, toUid, comment and type.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static HashMap<String, String> getParams(String videoName, String videoTitle, String difficulty, String playlistId, String playlistType, String secret, String isWork, String playlistName, String type, String userDesc,
                                                    String commentObjectId, String toUid, String comment,
                                                    String userId, String userImage, String userNikename, String videoRatio, String shootType, String duration, String videoImg, String cnTopicName, String mediaType, String content, String contributorVideoId,
                                                    String assistContent, String videoSource, String videoSourceType, String voiceAssessment, String videoSubtitle, String videoOriginalSubtitle, String shootLabel, String wordsCoverage, String sentenceCoverage, String videoExperience
            , String subEditDelete, String beginnerTask) {
        HashMap<String, String> params = new HashMap<>();
        params.put("x:video_name", videoName);
        // An empty title is sent as "-1"; "Cats" is sent unchanged.
        if (videoTitle.isEmpty()) {
            videoTitle = "-1";
        }
        params.put("x:video_title", videoTitle);
        // difficulty, secret, isWork, type and userId are never padded, so an empty value is sent
        // as an empty string.
        params.put("x:difficulty", difficulty);
        if (playlistId.isEmpty()) {
            playlistId = "-1";
        }
        params.put("x:playlist_id", playlistId);
        if (playlistType.isEmpty()) {
            playlistType = "-1";
        }
        params.put("x:playlist_type", playlistType);
        params.put("x:secret", secret);
        params.put("x:is_work", isWork);
        if (playlistName.isEmpty()) {
            playlistName = "-1";
        }
        params.put("x:playlist_name", playlistName);
        params.put("x:type", type);
        if (userDesc.isEmpty()) {
            userDesc = "-1";
        }
        params.put("x:user_desc", userDesc);
        if (commentObjectId.isEmpty()) {
            commentObjectId = "-1";
        }
        params.put("x:comment_object_id", commentObjectId);
        if (toUid.isEmpty()) {
            toUid = "-1";
        }
        params.put("x:to_uid", toUid);
        if (comment.isEmpty()) {
            comment = "-1";
        }
        params.put("x:comment", comment);
        params.put("x:user_id", userId);
        if (userImage.isEmpty()) {
            userImage = "-1";
        }
        params.put("x:user_image", userImage);
        if (userNikename.isEmpty()) {
            userNikename = "-1";
        }
        params.put("x:user_nikename", userNikename);
        if (videoRatio.isEmpty()) {
            videoRatio = "-1";
        }
        params.put("x:video_ratio", videoRatio);
        if (shootType.isEmpty()) {
            shootType = "-1";
        }
        params.put("x:shoot_type", shootType);
        if (duration.isEmpty()) {
            duration = "-1";
        }
        params.put("x:duration", duration);
        if (videoImg.isEmpty()) {
            videoImg = "-1";
        }
        params.put("x:video_img", videoImg);
        if (cnTopicName.isEmpty()) {
            cnTopicName = "-1";
        }
        params.put("x:cn_topic_name", cnTopicName);
        if (mediaType.isEmpty()) {
            mediaType = "-1";
        }
        params.put("x:media_type", mediaType);
        if (contributorVideoId.isEmpty()) {
            contributorVideoId = "-1";
        }
        params.put("x:contributor_video_id", contributorVideoId);
        if (assistContent.isEmpty()) {
            assistContent = "-1";
        }
        params.put("x:assist_content", assistContent);
        if (videoSource.isEmpty()) {
            videoSource = "-1";
        }
        params.put("x:video_source", videoSource);
        if (videoSourceType.isEmpty()) {
            videoSourceType = "-1";
        }
        params.put("x:video_source_type", videoSourceType);
        if (voiceAssessment.isEmpty()) {
            voiceAssessment = "-1";
        }

        params.put("x:voice_assessment", voiceAssessment);

        if (shootLabel.isEmpty()) {
            shootLabel = "-1";
        }

        params.put("x:shoot_label", shootLabel);
        if (wordsCoverage.isEmpty()) {
            wordsCoverage = "-1";
        }

        params.put("x:words_coverage", wordsCoverage);
        if (sentenceCoverage.isEmpty()) {
            sentenceCoverage = "-1";
        }

        params.put("x:sentence_coverage", sentenceCoverage);
        if (videoExperience.isEmpty()) {
            videoExperience = "-1";
        }

        params.put("x:video_experience", videoExperience);
        if (beginnerTask.isEmpty()){
            beginnerTask="-1";
        }
        params.put("x:beginner_task", beginnerTask);
        // 空值判断针对压缩前的原始内容
        String compressedContent = !content.equals("-1") ? StringGZipUtils.compressForGzip(content) : "-1";
        // For example, subEditDelete "0" with subtitle "abc" sends "-1" for x:video_subtitle;
        // subEditDelete "1" sends the compressed "abc".
        String compressedSubtitle = !subEditDelete.equals("0") && !videoSubtitle.equals("-1")
                ? StringGZipUtils.compressForGzip(videoSubtitle) : "-1";
        // Unlike the edited subtitle, the original subtitle is compressed whatever subEditDelete
        // holds.
        String compressedOriginalSubtitle = !videoOriginalSubtitle.equals("-1")
                ? StringGZipUtils.compressForGzip(videoOriginalSubtitle) : "-1";
        // The empty check is made on the raw text, so "" always becomes "-1" whatever the
        // compression above produced.
        params.put("x:content", content.isEmpty() ? "-1" : compressedContent);
        params.put("x:video_subtitle", videoSubtitle.isEmpty() ? "-1" : compressedSubtitle);
        params.put("x:video_original_subtitle", videoOriginalSubtitle.isEmpty() ? "-1" : compressedOriginalSubtitle);
        // Sent raw, so the server can see whether the subtitle was dropped on purpose.
        params.put("x:sub_edit_delete", subEditDelete);

        return params;
    }

    /**
     * The same as the first overload, without the comment and type fields. Here title, ratio,
     * shoot type and media type pass through without "-1" padding.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static HashMap<String, String> getParams(String videoName, String videoTitle, String difficulty, String playlistId, String playlistType, String secret, String isWork, String playlistName,
                                                    String userDesc, String videoRatio, String shootType,
                                                    String userId, String userImage, String userNikename, String duration, String videoImg, String cnTopicName, String mediaType, String content, String contributorVideoId,
                                                    String assistContent, String videoSource, String videoSourceType, String voiceAssessment, String videoSubtitle, String videoOriginalSubtitle, String shootLabel, String wordsCoverage, String sentenceCoverage, String videoExperience
            , String subEditDelete, String beginnerTask) {

        HashMap<String, String> params = new HashMap<>();
        params.put("x:video_name", videoName);
        // Not padded in this overload, so an empty title is sent as "".
        params.put("x:video_title", videoTitle);
        params.put("x:difficulty", difficulty);
        if (playlistId.isEmpty()) {
            playlistId = "-1";
        }
        params.put("x:playlist_id", playlistId);
        if (playlistType.isEmpty()) {
            playlistType = "-1";
        }
        params.put("x:playlist_type", playlistType);
        params.put("x:secret", secret);
        params.put("x:is_work", isWork);
        if (playlistName.isEmpty()) {
            playlistName = "-1";
        }
        params.put("x:playlist_name", playlistName);
        if (userDesc.isEmpty()) {
            userDesc = "-1";
        }
        params.put("x:user_desc", userDesc);
        // videoRatio and shootType are padded in the first overload but not here.
        params.put("x:video_ratio", videoRatio);
        params.put("x:shoot_type", shootType);
        params.put("x:user_id", userId);
        if (userImage.isEmpty()) {
            userImage = "-1";
        }
        params.put("x:user_image", userImage);
        if (userNikename.isEmpty()) {
            userNikename = "-1";
        }
        params.put("x:user_nikename", userNikename);
        if (duration.isEmpty()) {
            duration = "-1";
        }
        params.put("x:duration", duration);
        if (cnTopicName.isEmpty()) {
            cnTopicName = "-1";
        }
        params.put("x:cn_topic_name", cnTopicName);

        if (videoImg.isEmpty()) {
            videoImg = "-1";
        }

        params.put("x:video_img", videoImg);

        // Sent as given; the first overload turns an empty media type into "-1".
        params.put("x:media_type", mediaType);
        if (contributorVideoId.isEmpty()) {
            contributorVideoId = "-1";
        }
        params.put("x:contributor_video_id", contributorVideoId);
        if (assistContent.isEmpty()) {
            assistContent = "-1";
        }
        params.put("x:assist_content", assistContent);


        if (videoSource.isEmpty()) {
            videoSource = "-1";
        }
        params.put("x:video_source", videoSource);
        if (videoSourceType.isEmpty()) {
            videoSourceType = "-1";
        }
        params.put("x:video_source_type", videoSourceType);

        if (voiceAssessment.isEmpty()) {
            voiceAssessment = "-1";
        }

        params.put("x:voice_assessment", voiceAssessment);

        if (shootLabel.isEmpty()) {
            shootLabel = "-1";
        }

        params.put("x:shoot_label", shootLabel);

        if (wordsCoverage.isEmpty()) {
            wordsCoverage = "-1";
        }

        params.put("x:words_coverage", wordsCoverage);

        if (sentenceCoverage.isEmpty()) {
            sentenceCoverage = "-1";
        }
        params.put("x:sentence_coverage", sentenceCoverage);

        if (videoExperience.isEmpty()) {
            videoExperience = "-1";
        }

        params.put("x:video_experience", videoExperience);

        if (beginnerTask.isEmpty()){
            beginnerTask = "-1";
        }

        params.put("x:beginner_task",beginnerTask);

        // 空值判断针对压缩前的原始内容
        String compressedContent = !content.equals("-1") ? StringGZipUtils.compressForGzip(content) : "-1";

        // Same rule as in the first overload: a subEditDelete of "0" or a subtitle of "-1" sends
        // "-1".
        String compressedSubtitle = !subEditDelete.equals("0") && !videoSubtitle.equals("-1")
                ? StringGZipUtils.compressForGzip(videoSubtitle) : "-1";

        String compressedOriginalSubtitle = !videoOriginalSubtitle.equals("-1")
                ? StringGZipUtils.compressForGzip(videoOriginalSubtitle) : "-1";

        // As above, emptiness is judged on the uncompressed text, and "" becomes "-1".
        params.put("x:content", content.isEmpty() ? "-1" : compressedContent);

        params.put("x:video_subtitle", videoSubtitle.isEmpty() ? "-1" : compressedSubtitle);

        params.put("x:video_original_subtitle", videoOriginalSubtitle.isEmpty() ? "-1" : compressedOriginalSubtitle);

        // Passed through unpadded, as in the first overload.
        params.put("x:sub_edit_delete",subEditDelete);

        return params;
    }

}
