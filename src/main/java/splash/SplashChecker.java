package splash;

import com.zalbenex.live.ui.splash.SplashActivity;

/**
 * 校验规则接口
 */
public interface SplashChecker {
    /**
     * 校验
     *
     * @param activity activity
     * @return true：校验通过，false：校验失败
     */
    boolean check(SplashActivity activity);
}
