package app.listener;

import android.view.View;

/**
 * 自定义点击监听器
 */
public abstract class BaseClickListener<T> implements View.OnClickListener {

}
