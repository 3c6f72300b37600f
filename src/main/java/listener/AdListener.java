/*
 * Callbacks for an ad: ready, or failed with a message and a WAdBeanError; dialog shown or
 * clicked; ad shown, clicked, closed or skipped. Each passes the WAdBean involved.
 */
package listener;

import com.galrotix.oads.bean.WAdBean;
import com.galrotix.oads.bean.WAdBeanError;

public interface AdListener {
    void onAdReady(WAdBean adBean);

    void onAdError(String message, WAdBeanError error);

    void onDialogShow(WAdBean adBean);

    void onDialogClick(WAdBean adBean, String msg);

    void onAdShow(WAdBean adBean);

    void onAdClick(WAdBean adBean, String msg);

    void onAdClosed(WAdBean adBean, String msg);

    void onSkipClick(WAdBean adBean, String msg);
}
