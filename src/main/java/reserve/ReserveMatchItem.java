package reserve;

/**
 * One reserved live of the user, as api/li_stre/getUserReserveLiveList ({@code ApiStores.getUserReserveLives}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class ReserveMatchItem {
}
