/*
 * Sends the app's HTTP requests to one PHP endpoint and reports each outcome to a listener the
 * caller supplies. Each wrapper method builds a fresh RequestParams, starting with a timeline
 * value from MethodTools.getTime1 and a sign made by passing that timeline plus a fixed suffix to
 * MethodTools.md5. It then adds its own text fields and File parts and hands everything to
 * baseRequsetGet or baseRequsetPost. Those two build the address from GlobalBaseData.HOST, issue
 * the call through okhttpfinal's HttpRequest, and forward success or failure to MyOkHttpResult
 * with an int tag chosen by the caller. The class has no fields, so instances share no state and
 * the methods need no particular call order.
 */
package com.welmenix.http;

import com.welmenix.goldust.global.GlobalBaseData;

import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.welmenix.goldust.bean.Bean;
import com.welmenix.goldust.bean.ProductDetailBean;
import com.welmenix.goldust.global.MethodTools;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds no state, so one instance can serve many screens at once. No method returns a result.
 * Outcomes come back only through the MyOkHttpResult passed in, tagged with the caller's int, so a
 * listener that starts several requests tells the replies apart by that tag.
 */
public class MyOkHttpClient {

    /**
     * 基类请求Get方法
     * @param url
     * @param mRequestParamas
     * @param okHttpResult
     * @param type
     */
    public void baseRequsetGet(String url, RequestParams mRequestParamas, final MyOkHttpResult
            okHttpResult, final int type){
        // The address is plain concatenation with no separator added: HOST, then "/jxw/index.php",
        // then url exactly as given. For example, a url of "?m=x" yields HOST/jxw/index.php?m=x.
        // The anonymous callback keeps okHttpResult and type, which is why both parameters are
        // final.
        HttpRequest.get(GlobalBaseData.HOST + "/jxw/index.php"+url, mRequestParamas, new BaseHttpRequestCallback<String>() {
            @Override
            protected void onSuccess(String s) {
                // Hands the raw response text and the caller's tag to the listener before the
                // superclass hook runs. The listener does all parsing, since this class never
                // looks at the body.
                okHttpResult.ResponceOk(s, type);
                super.onSuccess(s);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Reports the library's error code and message with the same tag, so one listener
                // can match the failure to the request that caused it. The listener is notified
                // before the superclass hook.
                okHttpResult.ResponceError(errorCode, msg, type);
                super.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * 基类请求Post方法
     * @param url
     * @param mRequestParamas
     * @param okHttpResult
     * @param type
     */
    public void baseRequsetPost(String url, RequestParams mRequestParamas, final MyOkHttpResult
            okHttpResult, final int type){
        // Same as baseRequsetGet except that it calls HttpRequest.post. Every wrapper here that
        // attaches a File part goes through this method, not the GET one.
        HttpRequest.post(GlobalBaseData.HOST + "/jxw/index.php"+url, mRequestParamas, new BaseHttpRequestCallback<String>() {
            @Override
            protected void onSuccess(String s) {
                // The success path matches the GET variant: the raw string and tag go to the
                // listener first, then the superclass hook runs.
                okHttpResult.ResponceOk(s, type);
                super.onSuccess(s);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The failure path matches the GET variant, so listeners handle errors the same
                // way for either HTTP method.
                okHttpResult.ResponceError(errorCode, msg, type);
                super.onFailure(errorCode, msg);
            }
        });
    }
    /**
     * 意见反馈列表
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void FeedBackList(String url,  final MyOkHttpResult
                                     okHttpResult, final int type){
        // getTime1 is read once, and that one value feeds both the hash input and the timeline
        // field, so the sent pair always matches. Reading the time twice could pair a sign with a
        // different timeline. This wrapper sends only the timeline and sign, with no user id, over
        // GET.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        // GET is chosen here. The params therefore go to the library's get call rather than the
        // POST path that the form-submitting wrappers use.
        baseRequsetGet(url,mRequestParams,okHttpResult,type);
    }
    /**
     * 联系方式
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void SetComPanyConnect(String url,String userid,String lxr,String bmzw,String dianhua,
                                  String chuanzhen,String shouji,String youxiang,String qq,
                                  String dizhi,String youbian, final MyOkHttpResult
                                           okHttpResult, final int type){
        // Every contact field is put as given, with no empty-string check. An empty argument is
        // therefore still sent as a key with an empty value, unlike the optional keys in the list
        // methods further down.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("lxr", lxr);
        mRequestParams.put("bmzw", bmzw);
        mRequestParams.put("dianhua", dianhua);
        mRequestParams.put("chuanzhen", chuanzhen);
        mRequestParams.put("shouji", shouji);
        mRequestParams.put("youxiang", youxiang);
        mRequestParams.put("qq", qq);
        mRequestParams.put("dizhi", dizhi);
        mRequestParams.put("youbian", youbian);
        // Sent by POST, so callers get the reply through the listener under their type tag like
        // every other wrapper.
        baseRequsetPost(url,mRequestParams,okHttpResult,type);
    }
    /**
     * 企业认证
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void SetComRenZheng(String url,String userid,String img,String img1, final MyOkHttpResult
                                           okHttpResult, final int type){
        // Two image inputs are handled differently. img goes as a plain text value, while img1 is
        // wrapped in a File and attached as an upload part, so img1 is expected to be a local file
        // path.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("img", img);
        // img1 is attached with no empty check, so a File object is built from whatever path
        // string arrives. Compare the logo handling in SetComPanyMessage, which skips an empty
        // path.
        mRequestParams.put("img1", new File(img1));
        baseRequsetPost(url,mRequestParams,okHttpResult,type);
    }
    /**
     * 企业介绍
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void SetComPanyMessage(String url,String userid,String gongsi,String zcd,String zczb,
                                  String frdb,String qygm,String zycgcp,String ncgsl,
                                  String qyfl,String zycp,String qywz,String sxwpj,
                                  String qyjj,String logo,String ncgl, final MyOkHttpResult
                                           okHttpResult, final int type){
        // The company profile is sent as text fields in one POST, and the logo is the only
        // optional part. Every other field is put unconditionally, including empty strings.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("gongsi", gongsi);
        mRequestParams.put("zcd", zcd);
        mRequestParams.put("zczb", zczb);
        mRequestParams.put("frdb", frdb);
        mRequestParams.put("qygm", qygm);
        mRequestParams.put("zycgcp", zycgcp);
        mRequestParams.put("ncgsl", ncgsl);
        mRequestParams.put("qyfl", qyfl);
        mRequestParams.put("zycp", zycp);
        mRequestParams.put("qywz", qywz);
        mRequestParams.put("sxwpj", sxwpj);
        mRequestParams.put("qyjj", qyjj);
        mRequestParams.put("ncgl", ncgl);
        // An empty logo path means no new logo, and the key is left out. Only "" is skipped: a
        // null logo fails the check, and new File with a null path throws NullPointerException, so
        // callers pass "" rather than null.
        if (!"".equals(logo)){
            mRequestParams.put("logo", new File(logo));
        }

        // POST is used because the request may carry the logo File part.
        baseRequsetPost(url,mRequestParams,okHttpResult,type);
    }
    /**
     * 获取下级分类
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void GetTypeList(String url, String cid, final MyOkHttpResult
                                     okHttpResult, final int type){
        // This overload takes only cid. Another GetTypeList below also takes ccid, and Java picks
        // between them by the number of String arguments, so adding or removing an argument at a
        // call site silently switches which request is sent.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("cid", cid);
        baseRequsetGet(url,mRequestParams,okHttpResult,type);
    }
    /**
     * 企业信息
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void GetCompanyMessage(String url, String userid, final MyOkHttpResult
            okHttpResult, final int type){
        // Only userid identifies the company whose data is fetched. The reply's content is left
        // entirely to the listener.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        baseRequsetPost(url,mRequestParams,okHttpResult,type);
    }
    /**
     * 紧急求购发布
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void setForBuy(String url,String userid,String productType,String leibie,String fenlei,String guige,String num
    ,String jiaohuoqi,String youxian,String jianjie,String chengfen,String jiage
    ,String tel,String name,ArrayList<String> imgPath,String title,String wstzl,String zhisu,String gongsi,final MyOkHttpResult
                                  okHttpResult, final int type){
        // productType goes out under the form key "type", while the int parameter named type is
        // only the callback tag. The two are unrelated even though they share a name.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline",timeline);
        mRequestParams.put("sign",sign);
        mRequestParams.put("userid",userid);
        mRequestParams.put("title",title);
        mRequestParams.put("wstzl",wstzl);
        mRequestParams.put("zhisu",zhisu);
        mRequestParams.put("gongsi",gongsi);
        // The form field "type" carries productType, not the tag, so changing the tag value does
        // not change what the server receives.
        mRequestParams.put("type",productType);
        mRequestParams.put("leibie",leibie);
        mRequestParams.put("fenlei",fenlei);
        mRequestParams.put("guige",guige);
        mRequestParams.put("num",num);
        mRequestParams.put("jiaohuoqi",jiaohuoqi);
        mRequestParams.put("youxian",youxian);
        mRequestParams.put("jianjie",jianjie);
        mRequestParams.put("chengfen",chengfen);
        mRequestParams.put("jiage",jiage);
        mRequestParams.put("tel",tel);
        mRequestParams.put("name",name);
        // Maps list positions to fixed keys img1 to img5. For example, three paths send img1, img2
        // and img3. Seven paths send img1 to img5, and the sixth and seventh are logged but never
        // attached. imgPath must not be null, because size() is called on it.
        for (int i = 0;i < imgPath.size();i++){
            // Each path is logged before it is attached, including any beyond the fifth that the
            // branches below then ignore.
            Log.i("twenty-one",imgPath.get(i));
            if (i==0){
                mRequestParams.put("img1",new File(imgPath.get(i)));
            }else if (i==1){
                mRequestParams.put("img2",new File(imgPath.get(i)));
            }else if (i==2){
                mRequestParams.put("img3",new File(imgPath.get(i)));
            }else if (i==3){
                mRequestParams.put("img4",new File(imgPath.get(i)));
            }else if (i==4){
                mRequestParams.put("img5",new File(imgPath.get(i)));
            }
        }
        // POST is needed here because of the image File parts gathered above.
        baseRequsetPost(url,mRequestParams,okHttpResult,type);
    }
    /**
     * 我的消息列表
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void MessageList(String url,String userid,String page,String pagecount,final MyOkHttpResult
                                  okHttpResult, final int type){
        // page and pagecount are sent as strings exactly as given. Any numeric checking is left to
        // the caller or the server.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page",page);
        mRequestParams.put("pagecount",pagecount);
        baseRequsetPost(url,mRequestParams,okHttpResult,type);
    }
    /**
     * 更改消息列表为已读
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void  MessageListClick(String url,String userid,String eid,final MyOkHttpResult
                                         okHttpResult, final int type){
        // Sends the single eid alongside userid. One call covers one message; nothing here batches
        // several ids.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("eid",eid);
        baseRequsetPost(url,mRequestParams,okHttpResult,type);
    }
    /**
     * 我的求购
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void MyBuyList(String url,String userid,String page,String pagecount,String type,final MyOkHttpResult
                                 okHttpResult, final int resultType){
        // In this method the String type is a form field and resultType is the callback tag. They
        // differ in Java type, so swapping them at a call site would not compile.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page",page);
        mRequestParams.put("pagecount",pagecount);
        mRequestParams.put("type",type);
        // resultType, not the form field type, is what the listener receives back.
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }
    /**
     * 产品发布
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void AddProduct(String url,String userid,String type,String title,String
                                   leibie,String num,String zhisu,String wstzl,String chengfen,String
                                   jiage,ArrayList<String> imgPath,ArrayList<Bean> beans
            ,String fenlei,String guige,final MyOkHttpResult
                                   okHttpResult, final int resultType){
        // Publishes a product with three groups of data: fixed text fields, up to five photos from
        // imgPath, and up to five image-and-text pairs from beans.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid",userid);
        mRequestParams.put("type",type);
        mRequestParams.put("title",title);
        mRequestParams.put("leibie",leibie);
        mRequestParams.put("num",num);
        mRequestParams.put("zhisu",zhisu);
        mRequestParams.put("wstzl",wstzl);
        mRequestParams.put("chengfen",chengfen);
        mRequestParams.put("jiage",jiage);
        mRequestParams.put("fenlei",fenlei);
        mRequestParams.put("guige",guige);
        // imgPath positions 0 to 4 become photo1 to photo5 as File parts. Anything past index 4 is
        // skipped, and an empty list sends no photo keys at all.
        for (int i = 0;i < imgPath.size();i++){
            if (i==0){
                mRequestParams.put("photo1", new File(imgPath.get(i)));
            }else if (i==1){
                mRequestParams.put("photo2",new File(imgPath.get(i)));
            }else if (i==2){
                mRequestParams.put("photo3",new File(imgPath.get(i)));
            }else if (i==3){
                mRequestParams.put("photo4",new File(imgPath.get(i)));
            }else if (i==4){
                mRequestParams.put("photo5",new File(imgPath.get(i)));
            }
        }
        // For each of the first five beans, content is always sent, but the image is attached only
        // when its path is non-null and non-empty. For example, a bean at index 1 with img "" and
        // content "abc" sends content2 only, with no img2 part.
        for (int i = 0;i < beans.size();i++){
            if (i==0){
                // The null check comes first, so getImg is never passed to new File as null from
                // this branch.
                if (beans.get(i).getImg()!=null&&!"".equals(beans.get(i).getImg())){
                    mRequestParams.put("img1", new File(beans.get(i).getImg()));
                }
                // The content value is put whether or not an image was attached for this position,
                // so contentN keys follow the bean count, up to five.
                mRequestParams.put("content1",beans.get(i).getContent());
            }else if (i==1){
                if (beans.get(i).getImg()!=null&&!"".equals(beans.get(i).getImg())){
                    mRequestParams.put("img2",new File(beans.get(i).getImg()));
                }
                mRequestParams.put("content2",beans.get(i).getContent());
            }else if (i==2){
                if (beans.get(i).getImg()!=null&&!"".equals(beans.get(i).getImg())){
                    mRequestParams.put("img3",new File(beans.get(i).getImg()));
                }
                mRequestParams.put("content3",beans.get(i).getContent());
            }else if (i==3){
                if (beans.get(i).getImg()!=null&&!"".equals(beans.get(i).getImg())){
                    mRequestParams.put("img4",new File(beans.get(i).getImg()));
                }
                mRequestParams.put("content4",beans.get(i).getContent());
            }else if (i==4){
                if (beans.get(i).getImg()!=null&&!"".equals(beans.get(i).getImg())){
                    mRequestParams.put("img5",new File(beans.get(i).getImg()));
                }
                mRequestParams.put("content5",beans.get(i).getContent());
            }
        }

        // POST is used because photos and bean images travel as File parts.
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 紧急采购列表
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void GetBUYINFO(String url, String userid, String page, String pagecount,String keyword, final MyOkHttpResult
                                   okHttpResult, final int type){
        // keyword is put even when empty, so the server always receives that key. This differs
        // from GetProList, which also sends keyword unconditionally but drops other empty filters.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        mRequestParams.put("keyword", keyword);
        // Sent by GET, so every field here goes through the library's get path.
        baseRequsetGet(url,mRequestParams,okHttpResult,type);
    }

    /**
     * 我的发布列表
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetMyProList(String url, String userid, String page, String pagecount,String type,String zhuangtai, final MyOkHttpResult
                                     okHttpResult, final int resultType){
        // zhuangtai is always sent, while type is optional and omitted when it is the empty
        // string.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        mRequestParams.put("zhuangtai",zhuangtai);
        // Only an exact "" skips the key. A null type fails the equality check and is still passed
        // to put.
        if (!"".equals(type)){
            mRequestParams.put("type",type);
        }
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 删除我的发布
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void DelMyPro(String url, String userid, String proid, final MyOkHttpResult
                                 okHttpResult, final int resultType){
        // Only userid and proid are sent. The url chosen by the caller decides which server action
        // runs.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("proid", proid);
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 发布详情
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetMyProInfo(String url, String userid, String proid, final MyOkHttpResult
                                     okHttpResult, final int resultType){
        // The parameters are identical to DelMyPro's. The two requests differ only by the url
        // suffix the caller passes, so a wrong url could delete instead of fetch.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("proid", proid);
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 报价
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void SetBuyBaoJia(String url, String userid, String bid, String jiage,String title, final MyOkHttpResult
                                     okHttpResult, final int resultType){
        // Sends the offer as four text values: userid, bid, jiage and title. No File parts are
        // attached, yet POST is used.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("bid", bid);
        mRequestParams.put("jiage", jiage);
        mRequestParams.put("title", title);
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 我的报价
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetMeBaoJia(String url, String userid, String page, String pagecount, final MyOkHttpResult
                                    okHttpResult, final int resultType){
        // Paging uses the same page and pagecount string pair as the other list methods.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 发布列表报价
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetBuyBaoList(String url, String userid, String page, String pagecount, String bid, final MyOkHttpResult
                                      okHttpResult, final int resultType){
        // Like GetMeBaoJia but narrowed by bid, so the list covers one published item rather than
        // all of the user's offers.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        mRequestParams.put("bid",bid);
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }


    /**
     * 接受报价
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void SetJieShouBuy(String url, String userid, String bid, String jid, final MyOkHttpResult
                                      okHttpResult, final int resultType){
        // Both bid and jid are required together. Nothing is optional here, so empty strings are
        // sent as they are.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("bid", bid);
        mRequestParams.put("jid", jid);
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 联系方式详情
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetConnectDetail(String url, String userid, String bid, final MyOkHttpResult
                                         okHttpResult, final int resultType){
        // Sent by GET even though it carries userid, unlike most detail lookups in this class,
        // which use POST.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("bid", bid);
        baseRequsetGet(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 注册企业列表
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetCompanyList(String url, String userid, String page, String pagecount, String keyword
    ,String leibie,String zcd,String type, final MyOkHttpResult
                                       okHttpResult, final int resultType){
        // keyword is always sent, while leibie, zcd and type are filters added only when
        // non-empty.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        mRequestParams.put("keyword",keyword);
        // Example: with leibie "", zcd "a" and type "", only zcd is added beyond the fixed fields.
        // Empty filters are left out rather than sent blank, so the server sees no constraint for
        // them.
        if (!"".equals(leibie)){
            mRequestParams.put("leibie",leibie);
        }
        if (!"".equals(zcd)){
            mRequestParams.put("zcd",zcd);
        }
        if (!"".equals(type)){
            mRequestParams.put("type",type);
        }
        // The optional filters above only change which keys reach this GET.
        baseRequsetGet(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 热点关键词
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetHotKeyWord(String url, String cid, final MyOkHttpResult
                                      okHttpResult, final int resultType){
        // Looks up by cid alone. userid is not sent, so the reply does not depend on who asks.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("cid", cid);
        baseRequsetGet(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 产品列表，type非空时固定传"2"
    * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetProList(String url, String userid, String page, String pagecount, String type
    ,String keyword,String leibie,String zhisu,String flag,String zcd, final MyOkHttpResult
                                   okHttpResult, final int resultType){
        // The fixed fields come first, then optional filters that are skipped when empty.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        // Any non-empty type is replaced by the literal "2", so its actual value never reaches the
        // server. For example, type "7" sends type=2, and type "" sends no type key at all.
        if (!"".equals(type)){
            mRequestParams.put("type","2");
        }
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        //关键字
        mRequestParams.put("keyword",keyword);
        //类别
        if (!"".equals(leibie)){
            mRequestParams.put("leibie",leibie);
        }
        // zhisu and flag follow the same rule as leibie: the key is present only when the argument
        // is not exactly "".
        if (!"".equals(zhisu)){
            mRequestParams.put("zhisu",zhisu);
        }
        if (!"".equals(flag)){
            mRequestParams.put("flag",flag);
        }
        //注册地
        if (!"".equals(zcd)){
            mRequestParams.put("zcd",zcd);
        }
        // GET is used, so all the filters chosen above go through the library's get call.
        baseRequsetGet(url,mRequestParams,okHttpResult,resultType);
    }
    /**
     * 首页列表
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetHomeList(String url, String userid, final MyOkHttpResult
                                    okHttpResult, final int resultType){
        // Sends just userid with the common timeline and sign. The body is left to the listener to
        // parse.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        baseRequsetGet(url,mRequestParams,okHttpResult,resultType);
    }
    /**
     * 下级分类
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void GetTypeListFor(String url, String userid,String cid, final MyOkHttpResult
            okHttpResult, final int type){
        // Same as the cid-only GetTypeList except that userid is added. Code choosing between the
        // two decides whether the server sees the user.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("cid",cid);
        baseRequsetGet(url,mRequestParams,okHttpResult,type);
    }
    /**
     * 关注、取消关注
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void GetAttentionTOrF(String url, String userid,String tid, final MyOkHttpResult
            okHttpResult, final int type){
        // One request serves both directions. Only userid and tid are sent, with no field saying
        // which way to switch, so whether it follows or unfollows depends on the server.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("tid",tid);
        baseRequsetGet(url,mRequestParams,okHttpResult,type);
    }


    /**
     * 筛选咨询下级分类
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void GetTypeList(String url, String cid,String ccid, final MyOkHttpResult
                                    okHttpResult, final int type){
        // The cid-plus-ccid overload. Compared with the two-field version it adds ccid, and it
        // still sends no userid.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("cid", cid);
        mRequestParams.put("ccid",ccid);
        baseRequsetGet(url,mRequestParams,okHttpResult,type);
    }

    /**
     * 收藏
     * @param url
     * @param okHttpResult
     * @param type
     */
    public void SetCollection(String url, String userid, String newsid, String uid, String proid
    ,final MyOkHttpResult
                                         okHttpResult, final int type){
        // Each of newsid, uid and proid is added only when non-empty, so callers fill the one that
        // applies and pass "" for the rest. Example: newsid "", uid "", proid "9" sends only
        // proid. If all three are "", only userid, timeline and sign go out.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        if (!"".equals(newsid)){
            mRequestParams.put("newsid", newsid);
        }
        if (!"".equals(uid)){
            mRequestParams.put("uid", uid);
        }
        if (!"".equals(proid)){
            mRequestParams.put("proid", proid);
        }
        // POST is used even though no File part is attached.
        baseRequsetPost(url,mRequestParams,okHttpResult,type);
    }

    /**
     * 我的收藏
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetCollectionList(String url, String userid, String page, String pagecount,String type, final MyOkHttpResult
                                          okHttpResult, final int resultType){
        // Unlike GetProList, type here is put unconditionally, so an empty type still arrives as a
        // blank field.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        mRequestParams.put("type",type);
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 删除我的收藏
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void DeleteCollection(String url, String userid, String sidstr, final MyOkHttpResult
                                         okHttpResult, final int resultType){
        // sidstr is a single string. Any joining of several ids into it is done by the caller
        // before this call.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("sidstr",sidstr);
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }


    /**
     * 给店家留言
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void SetLeaveMessage(String url, String userid, String proid, String gongsi,String name,
                                String tel,String fax,String qq,String title, final MyOkHttpResult
                                        okHttpResult, final int resultType){
        // All contact fields are put without empty checks. Missing details therefore reach the
        // server as blank values rather than absent keys.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("proid",proid);
        mRequestParams.put("gongsi",gongsi);
        mRequestParams.put("name",name);
        mRequestParams.put("tel",tel);
        mRequestParams.put("fax",fax);
        mRequestParams.put("qq",qq);
        mRequestParams.put("title",title);
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 给店家留言列表
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetMsgList(String url, String userid, String page, String pagecount, final MyOkHttpResult
                                    okHttpResult, final int resultType){
        // Same paging pair as the other list wrappers, sent by POST.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 聊天列表
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void SetChat(String url, String userid, String proid, final MyOkHttpResult
                                okHttpResult, final int resultType){
        // Despite the method name, this sends a GET with userid and proid only. No message text is
        // included.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("proid", proid);
        baseRequsetGet(url,mRequestParams,okHttpResult,resultType);
    }

    /**
     * 删除发布
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void DeletePro(String url, String userid, String bid, final MyOkHttpResult
                                  okHttpResult, final int resultType){
        // Deletion here keys on bid and goes by GET, whereas DelMyPro keys on proid and posts.
        // Callers must pick the method that matches the id they hold.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("bid", bid);
        baseRequsetGet(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 企业详情
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetCompDetail(String url, String userid, String jid, final MyOkHttpResult
                                      okHttpResult, final int resultType){
        // Looks up by jid over POST. GetComDetail further down looks up by uid over GET, so the
        // two are not interchangeable.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("jid", jid);
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 评论
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void SetCompEva(String url, String userid, String uid,String title,String xingji
            , final MyOkHttpResult
                                   okHttpResult, final int resultType){
        // xingji is sent as a string. Range or format checks are not done here.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("uid", uid);
        mRequestParams.put("title", title);
        mRequestParams.put("xingji", xingji);
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 评论列表
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetCompEvaList(String url, String userid, String page, String pagecount, final MyOkHttpResult
                                       okHttpResult, final int resultType){
        // Sends only userid and paging, so whose reviews come back depends on the url the caller
        // supplies.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 发布详情
     * @param url
     * @param userid
     * @param bid
     * @param okHttpResult
     * @param resultType
     */
    public void GetBuyDetail(String url, String userid, String bid, final MyOkHttpResult
                                     okHttpResult, final int resultType){
        // Same fields and POST path as GetConnectDetail except for the HTTP method. Only the url
        // and the method separate these two lookups.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("bid", bid);
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 修改求购
     */
    public void SetBuyEdit(String url,String userid,String productType,String leibie,String fenlei,
                           String guige,String num,String jiaohuoqi,String youxian,
                           String jianjie,String chengfen,String jiage,ArrayList<String> imgPath
            ,String title,String wstzl,String zhisu,String photo,String bid,final MyOkHttpResult
            okHttpResult, final int type){
        // Close to setForBuy but drops tel, name and gongsi and adds photo and bid. New images go
        // out under photo1 to photo5 here, not img1 to img5.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline",timeline);
        mRequestParams.put("sign",sign);
        mRequestParams.put("userid",userid);
        mRequestParams.put("title",title);
        mRequestParams.put("wstzl",wstzl);
        mRequestParams.put("zhisu",zhisu);
        mRequestParams.put("type",productType);
        mRequestParams.put("leibie",leibie);
        mRequestParams.put("fenlei",fenlei);
        mRequestParams.put("guige",guige);
        mRequestParams.put("num",num);
        mRequestParams.put("jiaohuoqi",jiaohuoqi);
        mRequestParams.put("youxian",youxian);
        mRequestParams.put("jianjie",jianjie);
        mRequestParams.put("chengfen",chengfen);
        mRequestParams.put("jiage",jiage);
        // photo carries existing image data as text, next to any new File parts added in the loop
        // below.
        mRequestParams.put("photo",photo);
        mRequestParams.put("bid",bid);
        Log.i("twenty-one",photo);
        // Same five-slot rule: index i goes to photo(i+1), and items past the fifth are logged but
        // not sent.
        for (int i = 0;i < imgPath.size();i++){
            Log.i("twenty-one",imgPath.get(i));
            if (i==0){
                mRequestParams.put("photo1",new File(imgPath.get(i)));
            }else if (i==1){
                mRequestParams.put("photo2",new File(imgPath.get(i)));
            }else if (i==2){
                mRequestParams.put("photo3",new File(imgPath.get(i)));
            }else if (i==3){
                mRequestParams.put("photo4",new File(imgPath.get(i)));
            }else if (i==4){
                mRequestParams.put("photo5",new File(imgPath.get(i)));
            }
        }
        // POST is used for the image File parts.
        baseRequsetPost(url,mRequestParams,okHttpResult,type);
    }
    /**
     * 修改产品，配图全部以文件上传
     */
    public void SetChangePro(String url,String userid,String type,String title,
                             String leibie,String num,String zhisu,
                             String wstzl,String chengfen,String jiage,
                             ArrayList<String> imgPath,ArrayList<String> beans,
                             String fenlei,String guige,String proid,String photo,
                             String img,String content,ArrayList<String> photos,
                             final MyOkHttpResult
                                     okHttpResult, final int resultType){
        // Edits a product. Text fields, the photo, img and content strings, photo files from
        // imgPath, caption strings from beans and image files from photos all travel in one POST.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid",userid);
        mRequestParams.put("type",type);
        mRequestParams.put("title",title);
        mRequestParams.put("leibie",leibie);
        mRequestParams.put("num",num);
        mRequestParams.put("zhisu",zhisu);
        mRequestParams.put("wstzl",wstzl);
        mRequestParams.put("chengfen",chengfen);
        mRequestParams.put("jiage",jiage);
        mRequestParams.put("fenlei",fenlei);
        mRequestParams.put("guige",guige);
        mRequestParams.put("proid",proid);
        // photo, img and content are sent as plain text, while the indexed variants below carry
        // files or per-slot text.
        mRequestParams.put("photo",photo);
        mRequestParams.put("img",img);
        mRequestParams.put("content",content);

        Log.i("zaq1",photo);
        Log.i("zaq2",img);
        Log.i("0",content);

        // imgPath maps to photo1 to photo5 as files, capped at five as in AddProduct.
        for (int i = 0;i < imgPath.size();i++){
            Log.i("zaq3",imgPath.get(i)+"i");
            if (i==0){
                mRequestParams.put("photo1", new File(imgPath.get(i)));
            }else if (i==1){
                mRequestParams.put("photo2",new File(imgPath.get(i)));
            }else if (i==2){
                mRequestParams.put("photo3",new File(imgPath.get(i)));
            }else if (i==3){
                mRequestParams.put("photo4",new File(imgPath.get(i)));
            }else if (i==4){
                mRequestParams.put("photo5",new File(imgPath.get(i)));
            }
        }
        // Here beans holds plain strings rather than Bean objects, so each entry becomes contentN
        // text directly, with no paired image check.
        for (int i = 0;i < beans.size();i++){
            Log.i("zaq4",beans.get(i)+"j");
            if (i==0){
                mRequestParams.put("content1",beans.get(i));
            }else if (i==1){
                mRequestParams.put("content2",beans.get(i));
            }else if (i==2){
                mRequestParams.put("content3",beans.get(i));
            }else if (i==3){
                mRequestParams.put("content4",beans.get(i));
            }else if (i==4){
                mRequestParams.put("content5",beans.get(i));
            }
        }
        // Every entry in photos is wrapped in a File, including ones that may name images already
        // on the server. For example, photos ["a", "b"] sends img1=File(a) and img2=File(b).
        for (int i = 0;i < photos.size();i++){
            Log.i("zaq5",photos.get(i)+"k");
                if (i==0){
                    mRequestParams.put("img1", new File(photos.get(i)));
                }else if (i==1){
                    mRequestParams.put("img2",new File(photos.get(i)));
                }else if (i==2){
                    mRequestParams.put("img3",new File(photos.get(i)));
                }else if (i==3){
                    mRequestParams.put("img4",new File(photos.get(i)));
                }else if (i==4){
                    mRequestParams.put("img5",new File(photos.get(i)));
                }
        }
        // The request goes out by POST with all three indexed groups assembled above.
        baseRequsetPost(url,mRequestParams,okHttpResult,resultType);
    }
    /**
     * 修改产品，未改动的原配图以路径提交，新配图以文件上传
     */
    public void SetChangePro1(String url, String userid, String type, String title,
                              String leibie, String num, String zhisu,
                              String wstzl, String chengfen, String jiage,
                              ArrayList<String> imgPath, ArrayList<String> beans,
                              String fenlei, String guige, String proid, String photo,
                              String img, String content, ArrayList<String> photos,
                              ProductDetailBean oldImg,
                              final MyOkHttpResult okHttpResult, final int resultType) {
        // Like SetChangePro, but each entry in photos is checked against the matching position in
        // oldImg's image list. An unchanged entry is sent as its path text, and a changed or extra
        // entry is uploaded as a File. Unlike SetChangePro, no "img" key is put. oldImg and its
        // getData() must not be null.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("type", type);
        mRequestParams.put("title", title);
        mRequestParams.put("leibie", leibie);
        mRequestParams.put("num", num);
        mRequestParams.put("zhisu", zhisu);
        mRequestParams.put("wstzl", wstzl);
        mRequestParams.put("chengfen", chengfen);
        mRequestParams.put("jiage", jiage);
        mRequestParams.put("fenlei", fenlei);
        mRequestParams.put("guige", guige);
        mRequestParams.put("proid", proid);
        mRequestParams.put("photo", photo);
        mRequestParams.put("content", content);

        Log.i("zaq1", photo);
        Log.i("zaq2", img);
        Log.i("0", content);

        // The photo files and the caption loop that follows behave exactly as in SetChangePro.
        for (int i = 0; i < imgPath.size(); i++) {
            Log.i("zaq3", imgPath.get(i) + "i");
            if (i == 0) {
                mRequestParams.put("photo1", new File(imgPath.get(i)));
            } else if (i == 1) {
                mRequestParams.put("photo2", new File(imgPath.get(i)));
            } else if (i == 2) {
                mRequestParams.put("photo3", new File(imgPath.get(i)));
            } else if (i == 3) {
                mRequestParams.put("photo4", new File(imgPath.get(i)));
            } else if (i == 4) {
                mRequestParams.put("photo5", new File(imgPath.get(i)));
            }
        }
        // Each caption string becomes content1 to content5 by position.
        for (int i = 0; i < beans.size(); i++) {
            Log.i("zaq4", beans.get(i) + "j");
            if (i == 0) {
                mRequestParams.put("content1", beans.get(i));
            } else if (i == 1) {
                mRequestParams.put("content2", beans.get(i));
            } else if (i == 2) {
                mRequestParams.put("content3", beans.get(i));
            } else if (i == 3) {
                mRequestParams.put("content4", beans.get(i));
            } else if (i == 4) {
                mRequestParams.put("content5", beans.get(i));
            }
        }
        // Each position is decided on its own, so unchanged and replaced images can be mixed in
        // one request.
        for (int i = 0; i < photos.size(); i++) {
            Log.i("zaq5", photos.get(i) + "k");
            //该位置存在旧图片
            if (oldImg.getData().getImg().size()>i){
                //对比新图和旧图
                if (i == 0) {
                    // Equal strings mean the image is unchanged, so its path is sent as text
                    // instead of re-uploading. Example: old list ["a", "b"] and photos ["a", "c",
                    // "d"] give img1="a" as text, img2=File(c) because it differs, and
                    // img3=File(d).
                    if (photos.get(i).equals(oldImg.getData().getImg().get(i))){
                        mRequestParams.put("img1",photos.get(i));
                    }else{
                        mRequestParams.put("img1", new File(photos.get(i)));
                    }
                } else if (i == 1) {
                    if (photos.get(i).equals(oldImg.getData().getImg().get(i))){
                        mRequestParams.put("img2",photos.get(i));
                    }else{
                        mRequestParams.put("img2", new File(photos.get(i)));
                    }
                } else if (i == 2) {
                    if (photos.get(i).equals(oldImg.getData().getImg().get(i))){
                        mRequestParams.put("img3",photos.get(i));
                    }else{
                        mRequestParams.put("img3", new File(photos.get(i)));
                    }
                } else if (i == 3) {
                    if (photos.get(i).equals(oldImg.getData().getImg().get(i))){
                        mRequestParams.put("img4",photos.get(i));
                    }else{
                        mRequestParams.put("img4", new File(photos.get(i)));
                    }
                } else if (i == 4) {
                    if (photos.get(i).equals(oldImg.getData().getImg().get(i))){
                        mRequestParams.put("img5",photos.get(i));
                    }else{
                        mRequestParams.put("img5", new File(photos.get(i)));
                    }
                }
            }else{
                // This branch handles positions beyond the end of the old list, which are always
                // new and so always uploaded as Files. It is how img3=File(d) arises in the
                // example above.
                if (i == 0) {
                    mRequestParams.put("img1", new File(photos.get(i)));
                } else if (i == 1) {
                    mRequestParams.put("img2", new File(photos.get(i)));
                } else if (i == 2) {
                    mRequestParams.put("img3", new File(photos.get(i)));
                } else if (i == 3) {
                    mRequestParams.put("img4", new File(photos.get(i)));
                } else if (i == 4) {
                    mRequestParams.put("img5", new File(photos.get(i)));
                }
            }

        }
        // POST is used because any replaced or extra images travel as File parts.
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }
    /**
     * 全部发布列表
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetNewProList(String url, String userid, String page, String pagecount, String type
    ,String keyword,String flag,final MyOkHttpResult
                                      okHttpResult, final int resultType){
        // type is optional and skipped when empty, but keyword and flag are always sent. An empty
        // flag therefore still reaches the server as a blank field, unlike in GetProList.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        if (!"".equals(type)){
            mRequestParams.put("type",type);
        }
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        mRequestParams.put("keyword",keyword);
        mRequestParams.put("flag",flag);
        baseRequsetGet(url, mRequestParams, okHttpResult, resultType);
    }
    /**
     * 用户详情
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetComDetail(String url, String userid, String uid, final MyOkHttpResult
                                     okHttpResult, final int resultType){
        // Looks up by uid over GET. This contrasts with GetCompDetail, which posts jid.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("uid", uid);
        baseRequsetGet(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 关注列表
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetAttentionList(String url, String userid, String page, String pagecount,String leibie,final MyOkHttpResult
                                         okHttpResult, final int resultType){
        // leibie is put unconditionally here, so an empty value is sent as a blank filter rather
        // than omitted.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        mRequestParams.put("leibie",leibie);
        baseRequsetGet(url, mRequestParams, okHttpResult, resultType);
    }
    /**
     * 刷新求购
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetRefalsh(String url, String userid, String bid, final MyOkHttpResult
                                   okHttpResult, final int resultType){
        // Sends bid with userid over GET. GetProRefalsh below does the same with proid.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("bid", bid);
        baseRequsetGet(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 参展报名
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void SetCanZhang(String url, String userid,String hid,String qymc,String qydz,String zwsl,String fax
    ,String email,String username,String zhiwu,String tel,String zsyq,String num,String czcp,
                                 final MyOkHttpResult okHttpResult, final int resultType){
        // SetCanZhang and SetCanGuan share their leading fields. This one ends with czcp, while
        // SetCanGuan sends zycgcp and yxcgcp instead.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("hid",hid);
        mRequestParams.put("qymc",qymc);
        mRequestParams.put("qydz",qydz);
        mRequestParams.put("zwsl",zwsl);
        mRequestParams.put("fax",fax);
        mRequestParams.put("email",email);
        mRequestParams.put("username",username);
        mRequestParams.put("zhiwu",zhiwu);
        mRequestParams.put("tel",tel);
        mRequestParams.put("zsyq",zsyq);
        mRequestParams.put("num",num);
        mRequestParams.put("czcp",czcp);
        // The form is posted with every field present, whether empty or not.
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 参观报名
     */
    public void SetCanGuan(String url, String userid,String hid,String qymc,String qydz,String zwsl,String fax
            ,String email,String username,String zhiwu,String tel,String zsyq,String num,String zycgcp,String yxcgcp,
                           final MyOkHttpResult okHttpResult, final int resultType){
        // The second form differs from SetCanZhang only in its last fields. Keeping the shared
        // keys identical lets the same form data feed both methods.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("hid",hid);
        mRequestParams.put("qymc",qymc);
        mRequestParams.put("qydz",qydz);
        mRequestParams.put("zwsl",zwsl);
        mRequestParams.put("fax",fax);
        mRequestParams.put("email",email);
        mRequestParams.put("username",username);
        mRequestParams.put("zhiwu",zhiwu);
        mRequestParams.put("tel",tel);
        mRequestParams.put("zsyq",zsyq);
        mRequestParams.put("num",num);
        mRequestParams.put("zycgcp",zycgcp);
        mRequestParams.put("yxcgcp",yxcgcp);
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }
    /**
     * 刷新产品
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetProRefalsh(String url, String userid, String proid, final MyOkHttpResult
                                      okHttpResult, final int resultType){
        // Counterpart of GetRefalsh for products: the id field is proid rather than bid, also over
        // GET.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("proid", proid);
        baseRequsetGet(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 签到
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void SetQianDao(String url, String userid, final MyOkHttpResult
                                   okHttpResult, final int resultType){
        // Needs only userid, with no date or counter sent. Any limit on repeat calls is left to
        // the server.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 我的积分
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetMyJiFeng(String url, String userid, String page, String pagecount, final MyOkHttpResult
                                    okHttpResult, final int resultType){
        // A plain paged list: userid, page and pagecount over POST.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 积分兑换列表
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetJiFengShop(String url, String userid,String page,String pagecount, final MyOkHttpResult
                                      okHttpResult, final int resultType){
        // Same paging shape as GetMyJiFeng. Only the url decides which list is returned.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 兑换
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void SetJiFengDuiHuan(String url, String userid, String sid, String name
            ,String tel,String addr,String content, final MyOkHttpResult
                                         okHttpResult, final int resultType){
        // Sends the chosen sid with name, tel, addr and content, all unconditionally, so blank
        // delivery fields are sent rather than caught here.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("sid",sid);
        mRequestParams.put("name",name);
        mRequestParams.put("tel",tel);
        mRequestParams.put("addr",addr);
        mRequestParams.put("content",content);
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 兑换记录
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetJiFengJiLu(String url, String userid, String page, String pagecount, final MyOkHttpResult
                                      okHttpResult, final int resultType){
        // Another userid-plus-paging list, sent by POST and answered through the caller's tag.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("page", page);
        mRequestParams.put("pagecount", pagecount);
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }

    /**
     * 兑换记录详情
     * @param url
     * @param okHttpResult
     * @param resultType
     */
    public void GetDuiHuanDetail(String url, String userid, String did, final MyOkHttpResult
                                         okHttpResult, final int resultType){
        // Fetches one record by did alongside userid. It mirrors the other single-item lookups,
        // with the timeline and sign taken once before the params are built.
        String timeline = MethodTools.getTime1();
        String sign = MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER");
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("timeline", timeline);
        mRequestParams.put("sign", sign);
        mRequestParams.put("userid", userid);
        mRequestParams.put("did", did);
        baseRequsetPost(url, mRequestParams, okHttpResult, resultType);
    }
}
