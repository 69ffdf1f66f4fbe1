package backend;

import java.io.File;
import okhttp3.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TmpHttpsCheck {
    @Test
    public void https() throws Exception {
        BackendServer.start(new File("/work/scratch/backend/d"));
        System.out.println("providers " + java.util.Arrays.toString(java.security.Security.getProviders()));
        OkHttpClient c = new OkHttpClient();
        for (String u : new String[]{"http://cms.example/v1/x/y?q=1", "https://apis.medical-service.example/v1/x/y", "https://open.medical-service.example/v1/nofile"}) {
            Response r = c.newCall(new Request.Builder().url(u).post(new FormBody.Builder().add("m", "doctor").build()).build()).execute();
            System.out.println(u + " -> " + r.code() + " " + r.body().string());
        }
        System.out.println(BackendServer.requests());
    }
}
