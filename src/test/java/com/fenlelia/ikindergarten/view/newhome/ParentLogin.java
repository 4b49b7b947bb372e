/*
 * Blocks the calling test until the login reply has been handled, by polling UserManager for the
 * expected member id rather than waiting on the subscription, and throws AssertionError after 10
 * seconds.
 */
package com.fenlelia.ikindergarten.view.newhome;

import com.fenlelia.ikindergarten.model.login.LoginModel;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.utils.ResponseBeanUtil;
import com.fenlelia.ikindergarten.utils.UserManager;

import java.util.HashMap;

/** Logs the seed's parent in as LoginActivity does (LoginModel's request, then ResponseBeanUtil). */
public class ParentLogin {

    public static void login() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", "13800138000");
        map.put("type", 1);
        map.put("pwd", "abc123");
        // Zeroing the member id first makes the wait below prove that this login set it, not an
        // earlier one.
        UserManager.getInstance().setMember_id(0);
        LoginModel.getInstance().getLoginModel(map).subscribe(bean -> ResponseBeanUtil.loginData(bean, map));
        // 401 is the member id this login must produce, the same value other tests use as
        // account_id.
        if (!AppHost.runUntil(() -> UserManager.getInstance().getMember_id() == 401, 10000)) {
            throw new AssertionError("login failed");
        }
    }
}
