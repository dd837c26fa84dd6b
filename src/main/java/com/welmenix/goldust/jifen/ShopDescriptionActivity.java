/*
 * Reuses the parent's web-page screen and overrides only the title and the address, which the
 * parent reads while building its views.
 */
package com.welmenix.goldust.jifen;

import com.welmenix.goldust.global.GlobalBaseData;
import com.welmenix.goldust.html.XieYiActivity;

/**
 * 积分说明：在 WebView 里显示积分规则页面。由 MyPointActivity 打开，不带参数。
 */
public class ShopDescriptionActivity extends XieYiActivity {

    @Override
    protected String pageTitle() {
        return "积分说明";
    }

    @Override
    protected String pageUrl() {
        return GlobalBaseData.JIFENGSHUOMING;
    }
}
