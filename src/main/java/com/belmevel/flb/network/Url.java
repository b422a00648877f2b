/*
 * Holds the app's network addresses. Two server bases and three quote and K-line addresses can be
 * overridden through JVM system properties; every other field is a relative path starting with
 * '/'. Every field is public, static and non-final, so any code can reassign one and the change is
 * seen app-wide. The property defaults are read only once, when the class is initialised, so
 * setting a property after Url has loaded has no effect.
 */
package com.belmevel.flb.network;

public class Url {
    /**
     * Both bases end without a slash and each path below starts with one, so base plus path joins
     * directly. Only an unset property falls back to the default; a property set to a blank value
     * is used as it is.
     */
    public static String BASE_URL=System.getProperty("flb.base_url", "http://203.0.113.10");
    public static String BASE_URL_F=System.getProperty("flb.base_url_f", "https://api.app-service.example");

    public static String GETAPPHome="/app/feiliaobang/getAppHome";
    public static String GETMINE="/dic/getCustomerService";
    public static String GETVIPPRE="/browse_authority";
    //版本
    public static String VERSION="/trade/get_version_v2";
    public static String VERSIONS="/getAndroidVersion";
    //得到现货参数明细
    public static String GET_COMPANY_LIST="/trade/getCompanyInfo";
    //其他页面参数明细
    public static String GET_AUTION_LIST="/trade/getAuctionInfo";
    public static String GET_CAR_LIST="/trade/getVehicleInfo";
    public static String GET_PERSELL_LIST="/trade/getPerSellInfo";
    //现货列表切换地区
    public static String GET_CITY_CHOOSE="/trade/getAreasMap";
    //现货列表切换交易方式
    public static String GET_TRADE_CHOOSE="/trade/getTradeInfo";
    //现货详情
    public static String GET_COMPANY_DETIALSV2="/trade/getCompanyInfoDetailV3";
    //其他详情
    public static String GET_AUCTION_DETIALSV2="/trade/getAuctionInfoDetailV3";
    public static String GET_CAR_DETIALSV2="/trade/getVehicleInfoDetailV3";
    public static String GET_PERSONALSELL_DETIALSV2="/trade/getPerSellInfoDetailV3";

    //快讯
    public static String NATION_LIST="/trade/nationalMarketInfoList";
    /**
     * The _FY variants use the same endpoint names as their /trade counterparts, but under the
     * /infoNational and /app prefixes.
     */
    public static String NATION_LIST_FY="/infoNational/nationalMarketInfoList";
    //现货列表切换地区
    public static String GET_CITY_CHOOSE_FY="/app/getAreasMap";
    //现货列表切换交易方式
    public static String GET_TRADE_CHOOSE_FY="/app/getTradeInfo";
    //发送验证码
    public static String GET_CODE="/sendPhoneLoginCode";
    //登录
    public static String LOGIN="/smsLogin";
    //快速登录
    public static String QUICKLOGIN="/quickLogin";
    //退出
    public static String USEREXIT="/logout";
    //获取个人信息
    public static String USERINFO="/getInfo";
    //获取公告
    public static String NOTICE="/app/notice/list";
    //用户反馈
    public static String SETUSERQUAS="/contact/submit";
    //微信支付
    public static String OKWX="/pay/wechatpay/createOrder";
    /**
     * Sibling of OKWX whose path names a test order instead of a regular one.
     */
    public static String OKWXDS="/pay/wechatpay/createTestOrder";
    //支付宝支付
    public static String OKZFB  ="/pay/alipay/createOrder";
    //到期续费成功后激活
    public static String ONEACT="/app/participatePromotion";
    //此活动是否已参与
    public static String GET_ONEACT="/app/getParticipateStatus";
    //轮播
    public static String GETBanner="/getBanner";
    //获取会员套餐
    public static String VIPLIST="/pay/feiliaobang/getVipList";
    //金属期货列表
    public static String FUTURE_LIST="/dic/getFutureList";
    /**
     * These three are absolute addresses, not paths, so no base goes in front of them.
     * FUTURE_LIST_WEB ends in 'list=' and KLINE_ONEDAY ends in 'symbol=', so the value being
     * queried is appended straight onto the string.
     */
    public static String FUTURE_LIST_WEB=System.getProperty("flb.future_list_web", "http://hq.sinajs.cn/list=");
    public static String KLINE_ONEDAY=System.getProperty("flb.kline_oneday", "http://stock2.finance.sina.com.cn/futures/api/json.php/IndexService.getInnerFuturesDailyKLine?symbol=");
    /**
     * Unlike its two neighbours, this one ends before any query string, so parameters appended to
     * it must start with '?'.
     */
    public static String KLINE_SHUJU=System.getProperty("flb.kline_shuju", "http://stock2.finance.sina.com.cn/futures/api/json.php/IndexService.getInnerFuturesMiniKLine");

    /*---------挑选分类----------*/
    //拍卖公告
    public static String GET_LIST_PM = "/infoAuction/getAuctionInfoList";
    /**
     * The GET_DATA_* detail paths end in '/', so an identifier appended to them becomes the last
     * path segment; the GET_LIST_* paths do not end in '/'.
     */
    public static String GET_DATA_PM = "/infoAuction/getAuctionInfoListDetail/";

    //报废车
    public static String GET_LIST_BFC = "/infoAuction/getCarAuctionInfoList";
    public static String GET_DATA_BFC = "/infoAuction/getCarAuctionInfoDetail/";

    //企业发布
    public static String GET_LIST_QY = "/infoEnterprise/getEnterpriseInfoList";
    public static String GET_DATA_QY = "/infoEnterprise/getAuctionInfoListDetail/";

    //个人出售
    public static String GET_LIST_GRCS = "/infoIndividual/getIndividualInfoList";
    public static String GET_DATA_GRCS = "/infoIndividual/getIndividualInfoListDetail/";

}
