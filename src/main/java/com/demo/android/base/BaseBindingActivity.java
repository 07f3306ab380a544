/*
 * Base screen that builds its view binding by reflection from its type argument, then wires an
 * optional back button and runs the subclass's initListener and initData, in that order.
 */
package com.demo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.demo.android.App;
import com.demo.android.R;

import java.lang.reflect.ParameterizedType;

/**
 * A screen shown through the view binding named as its type argument: viewBinder is inflated and
 * set as content, then initListener and initData run.
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB viewBinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so App.user and the database are ready when initData reads them.
        App.init(this);
        // The runtime class must directly extend BaseBindingActivity with a concrete binding
        // class; otherwise this cast or the lookup fails.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Calls the binding's static inflate(LayoutInflater); a missing method ends in
            // IllegalStateException.
            viewBinder = (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(viewBinder.getRoot());
        View back = findViewById(R.id.backBtn);
        // A layout without backBtn simply gets no back handler.
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        initListener();
        initData();
    }

    protected abstract void initListener();

    protected abstract void initData();

    protected void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
