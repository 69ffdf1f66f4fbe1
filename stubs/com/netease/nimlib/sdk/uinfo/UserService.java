// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
// Keeps the logged-in user's own fields; nobody else's profile is known here (getUserInfo gives null).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

public class UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    public static class NimUserInfo {
        String name;
        String avatar;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * The fields are stored in this object at once, and an already-succeeded future comes back.
     * The SDK's call sends them to the server and completes later.
     */
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String me = AuthService.getAccount();
        if (me == null) return InvocationFuture.failed(403);
        NimUserInfo info = users.get(me);
        if (info == null) users.put(me, info = new NimUserInfo());
        if (fields.containsKey(UserInfoFieldEnum.Name)) info.name = String.valueOf(fields.get(UserInfoFieldEnum.Name));
        if (fields.containsKey(UserInfoFieldEnum.AVATAR)) info.avatar = String.valueOf(fields.get(UserInfoFieldEnum.AVATAR));
        return InvocationFuture.success(null);
    }

    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }
}
