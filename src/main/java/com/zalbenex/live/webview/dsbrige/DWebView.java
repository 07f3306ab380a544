package com.zalbenex.live.webview.dsbrige;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import annotation.RequiresUiHost;
import ui.control.JsApiModule;

/**
 * A web view whose page reaches the app's JS modules through the object "_dsbridge":
 * {@code _dsbridge.call("system.getApiVersion", '{"data":{...},"_dscbstub":"cb1"}')}. The part
 * before the last dot names the module, the rest one of its {@link JavascriptInterface} methods,
 * which takes the "data" object and, when it answers, a {@link CompletionHandler}. The answer
 * goes to the page's function named by "_dscbstub". Methods marked {@link RequiresUiHost} run on
 * the main thread.
 */
public class DWebView extends WebView {

    private final Map<String, JsApiModule> modules = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(JsApiModule module) {
        modules.put(module.getNameSpace(), module);
    }

    @Override
    public void destroy() {
        for (JsApiModule module : modules.values()) {
            module.onDestroy();
        }
        modules.clear();
        super.destroy();
    }

    private final class Bridge {
        /** Answers {"code":0} when the method was found and started, {"code":-1} otherwise. */
        @JavascriptInterface
        public String call(String name, String argsJson) {
            int dot = name.lastIndexOf('.');
            JsApiModule module = modules.get(dot < 0 ? "" : name.substring(0, dot));
            Method method = module == null ? null : find(module, name.substring(dot + 1));
            if (method == null) {
                return "{\"code\":-1}";
            }
            JsonObject args = parse(argsJson);
            JsonObject data = args.has("data") && args.get("data").isJsonObject()
                    ? args.getAsJsonObject("data") : new JsonObject();
            String callback = args.has("_dscbstub") ? args.get("_dscbstub").getAsString() : null;
            Runnable invocation = () -> invoke(module, method, data, callback);
            if (method.isAnnotationPresent(RequiresUiHost.class)) {
                mainHandler.post(invocation);
            } else {
                invocation.run();
            }
            return "{\"code\":0}";
        }
    }

    private static Method find(JsApiModule module, String methodName) {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JavascriptInterface.class)) {
                return method;
            }
        }
        return null;
    }

    private static JsonObject parse(String json) {
        try {
            JsonElement element = JsonParser.parseString(json == null ? "" : json);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private void invoke(JsApiModule module, Method method, JsonObject data, String callback) {
        CompletionHandler<Object> handler = value -> answer(callback, value);
        Object[] arguments;
        switch (method.getParameterCount()) {
            case 0:
                arguments = new Object[0];
                break;
            case 1:
                arguments = new Object[]{data};
                break;
            default:
                arguments = new Object[]{data, handler};
        }
        try {
            method.invoke(module, arguments);
        } catch (ReflectiveOperationException e) {
            answer(callback, null);
        }
    }

    /** Calls the page's callback with the answer as JSON, on the main thread. */
    private void answer(String callback, Object value) {
        if (callback == null) {
            return;
        }
        String script = "window." + callback + "(" + gson.toJson(value) + ");delete window." + callback + ";";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }
}
