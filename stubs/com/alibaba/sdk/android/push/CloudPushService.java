// Stand-in for Alibaba Cloud push (CloudPushService), not the maker's code.
// Registration is local: the device gets an id, and the bound account and aliases are kept here.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {
    private String deviceId;
    private String account;
    private final Set<String> aliases = new LinkedHashSet<>();

    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) deviceId = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess(deviceId);
    }

    /** null until register() ran */
    public String getDeviceId() {
        return deviceId;
    }

    public String getUTDeviceId() {
        return deviceId;
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (TextUtils.isEmpty(account)) {
            callback.onFailed("1001", "account is empty");
            return;
        }
        this.account = account;
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        account = null;
        callback.onSuccess("");
    }

    public void addAlias(String alias, CommonCallback callback) {
        if (TextUtils.isEmpty(alias)) {
            callback.onFailed("1001", "alias is empty");
            return;
        }
        aliases.add(alias);
        callback.onSuccess(alias);
    }

    /** The aliases, comma separated. */
    public void listAliases(CommonCallback callback) {
        callback.onSuccess(TextUtils.join(",", aliases));
    }

    public void removeAlias(String alias, CommonCallback callback) {
        aliases.remove(alias);
        callback.onSuccess(alias);
    }
}
