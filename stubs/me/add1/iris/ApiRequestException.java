// Stand-in for the me.add1.iris page and feed library (not served): a failed API request.
package me.add1.iris;

import androidx.annotation.Nullable;

/**
 * A request that failed; message is the text to show the user, null when there is none.
 */
public class ApiRequestException extends Exception {
    @Nullable
    public final String message;

    public ApiRequestException(@Nullable String message) {
        super(message);
        this.message = message;
    }
}
