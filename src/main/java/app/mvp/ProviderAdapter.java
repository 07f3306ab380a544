/*
 * Multi-type adapter whose setProvider only registers an ItemProvider through the library's
 * addItemProvider.
 */
package app.mvp;

public abstract class ProviderAdapter<T> extends com.chad.library.adapter.base.BaseProviderMultiAdapter<T> {

    public void setProvider(ItemProvider<T> agencyListAgencyProvider) {
        super.addItemProvider(agencyListAgencyProvider);
    }
}
