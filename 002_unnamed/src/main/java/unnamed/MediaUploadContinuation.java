/*
 * Keeps the state of a suspended MediaUploader.uploadMedia call, including the uploader and the
 * upload file, so that the call can resume.
 */
package unnamed;

public final class MediaUploadContinuation extends ContinuationImpl {
    public MediaUploader savedUploader;
    public UploadFileDto file;
    public Object result;
    public int label;
    public final MediaUploader uploader;

    public MediaUploadContinuation(MediaUploader mediaUploader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.uploader = mediaUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resuming through the sign bit of label, then re-enters
        // uploadMedia with itself.
        this.label |= Integer.MIN_VALUE;
        return this.uploader.uploadMedia(null, null, null, this);
    }
}
