/*
 * Installs a process-wide handler for uncaught exceptions. getInstance builds the single instance,
 * whose constructor remembers the current default handler and takes its place. On a crash the
 * handler writes the stack traces into a string, prints it in debug builds, then passes the same
 * thread and throwable on to the remembered handler.
 */
package app.core;

import android.annotation.SuppressLint;

import com.zalbenex.live.AppManager;

import java.io.PrintWriter;
import java.io.StringWriter;

@SuppressLint("StaticFieldLeak")
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    @SuppressLint("StaticFieldLeak")
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler previousHandler;

    /**
     * Installation happens here, so crash capture starts only once getInstance is first called.
     */
    private CrashHandler() {
        //获取默认的全局异常处理器
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        //把自己设置为默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //将异常栈信息存入StringWriter对象中
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        // Walks the cause chain and writes each cause's trace into the same buffer.
        Throwable cause = e.getCause();
        //输出所有引起异常的原因
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.flush();
        printWriter.close();
        // Only in debug builds is the trace printed. The earlier handler is always called.
        if (AppManager.isDebug()) {
            System.out.println("AppCrashHandler: " + stringWriter);
        }
        // Forwarding is skipped when no default handler existed before this one was installed.
        if (previousHandler != null) {
            previousHandler.uncaughtException(t, e);
        }
    }
}
