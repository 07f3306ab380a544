package video;

/**
 * One related video, as api/anchor/relatedVideosV1 ({@code ApiStores.getRelatedVideos}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class RelatedVideo {
}
