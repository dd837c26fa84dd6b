package com.welmenix.goldust.global;

import android.app.Application;

import com.bumptech.glide.request.target.ViewTarget;
import com.welmenix.goldust.R;

/**
 * 应用进程。Glide 把自己的请求存在 R.id.glide_tag 下，界面自己用 setTag 记下的图片路径（添加、修改供应的图片位）
 * 才不会和 Glide 冲突。
 */
public class MyApplication extends Application {

    static {
        ViewTarget.setTagId(R.id.glide_tag);
    }
}
