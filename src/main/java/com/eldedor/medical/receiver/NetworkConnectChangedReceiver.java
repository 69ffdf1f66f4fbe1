/*
 * Passes connectivity-change broadcasts to a single listener set through setNetChangeInterface:
 * true only when NetUtil.GetNetworkType() returns 4, false for every other type. The listener must
 * be set before the first broadcast, because onReceive calls it without checking.
 */
package com.eldedor.medical.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eldedor.medical.utils.NetUtil;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private NetChangeInterface netChangeInterface;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetUtil.GetNetworkType() != 4){
            netChangeInterface.chageIsWIFI(false);
        }else {
            netChangeInterface.chageIsWIFI(true);
        }
    }

    public void setNetChangeInterface(NetChangeInterface netChangeInterface){
        this.netChangeInterface = netChangeInterface;
    }
    /**
     * 网络类型变化时的回调函数
     */
    public interface NetChangeInterface {
        /**网络变化时回调，参数表示当前是否为wifi连接*/
        void chageIsWIFI(boolean is_wifi);
    }
}
