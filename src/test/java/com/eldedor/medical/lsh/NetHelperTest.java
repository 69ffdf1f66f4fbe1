package com.eldedor.medical.lsh;


import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.*;

/** The old CMS envelope {code, text, SessionID, data} that the legacy screens read through AsyTask. */
@RunWith(RobolectricTestRunner.class)
public class NetHelperTest {

    private static final String API = "http://cms.api-host.example/api.php/user/index/";
    private final Type userType = new TypeToken<BaseResult<UserInfo>>() {}.getType();

    @Before
    public void start() throws Exception {
        BackendServer.start(new File("src/test/resources/legacy"));
    }

    @Test
    public void parsesTheEnvelopeAndPostsOnlySetFields() throws Exception {
        Post5_2 post = new Post5_2();
        post.setUsername("13800000000");
        post.setPassword("pw");
        post.setIsRemember(1);
        @SuppressWarnings("unchecked")
        BaseResult<UserInfo> result = (BaseResult<UserInfo>) NetHelper.httpPost(API + "login", post.toMap(post), userType);
        assertNull(result.getSimpleException());
        assertEquals(0, result.getCode());
        assertEquals("s-1", result.getSessionID());
        assertEquals("7", result.getData().getUid());
        assertEquals(27, (int) result.getData().getSector().get(1));
        List<BackendServer.Request> requests = BackendServer.requests();
        BackendServer.Request sent = requests.get(requests.size() - 1);
        assertEquals("13800000000", sent.param("username"));
        assertEquals("1", sent.param("isRemember"));
        assertFalse(sent.form.containsKey("SessionID"));
    }

    @Test
    public void anErrorCodeIsReturnedForTheScreenToShow() throws Exception {
        Type type = new TypeToken<BaseResult<Object>>() {}.getType();
        BaseResult<?> result = (BaseResult<?>) NetHelper.httpPost(API + "search", new Post5_42().toMap(new Post5_42()), type);
        assertNull(result.getSimpleException());
        assertEquals(1, result.getCode());
        assertEquals("请先登录", result.getText());
    }

    @Test
    public void aFailedRequestBecomesAResultCarryingTheException() {
        try {
            NetHelper.httpPost(API + "missing", null, userType);
            fail();
        } catch (SimpleException e) {
            BaseResult<?> result = (BaseResult<?>) e.convertToBean(userType);
            assertSame(e, result.getSimpleException());
            assertNotEquals(0, result.getCode());
        }
    }
}
