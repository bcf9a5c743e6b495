// Stand-in for EpMedia (not served): the outcome of an edit.
package VideoHandle;

public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    /** Share done, 0 to 1. */
    void onProgress(float progress);
}
