/*
 * Callback that receives either a text message or loaded data of type M.
 */
package app.base2;

public interface DataCallback<M> {
    void onMessage(String msg);

    void onDataLoaded(M data);
}
