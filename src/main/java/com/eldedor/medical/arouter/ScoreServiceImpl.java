/*
 * Registers a provider under an ARouter path that shows a score toast through UIUtils with two
 * fixed captions; init does nothing.
 */
package com.eldedor.medical.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldedor.medical.utils.UIUtils;

@Route(path = "/arouter/ScoreService")
public class ScoreServiceImpl implements ScoreService {
    @Override
    public void ToastScore(int score) {
        UIUtils.showScoreToast(score, "完善资料", "修改成功");
    }

    @Override
    public void init(Context context) {
    }
}
