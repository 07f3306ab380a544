package front;

/**
 * One live room of the front list, as api/front/liveList ({@code ApiStores.getFrontLiveList}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class FrontLiveBean {
}
