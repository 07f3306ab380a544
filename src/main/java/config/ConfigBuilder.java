/*
 * Fluent builder that fills one CacheConfig, starting from the context and the select listener,
 * and passes that config to a new ChoicePickerView on build.
 */
package config;

import android.content.Context;

import picker.ChoicePickerView;
import options.CacheConfig;
import listener.Listener;
import listener.OnOptionsSelectListener;

public class ConfigBuilder {
    private CacheConfig config;
    public ConfigBuilder(Context context, OnOptionsSelectListener selectListener){
        // Any fields not set through the setters keep whatever CacheConfig assigns them.
        config = new CacheConfig(1);
        config.context = context;
        config.selectListener = selectListener;
    }
    /**
     * Capacity and its listener are set together, so calling this again replaces both.
     */
    public ConfigBuilder setCapacity(int capacity, Listener listener){
        config.capacity = capacity;
        config.listener =listener;
        return this;
    }
    public ConfigBuilder setCacheEnabled(boolean enabled ){
        config.cacheEnabled = enabled;
        return this;
    }
    public ConfigBuilder setDiskEnabled(boolean enabled){
        config.diskEnabled = enabled;
        return this;
    }
    public <T>ChoicePickerView<T> build(){
        return new ChoicePickerView<>(config);
    }
}
