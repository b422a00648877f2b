/*
 * Implements API with OkGo. Each method builds one GET or POST request, adds headers and
 * parameters, converts the body with StringConvert and adapts it with the okrx2 ObservableBody
 * adapter. Callers therefore get a cold Observable that sends the request when subscribed and
 * emits only the body text. Addresses are formed by string concatenation of Url constants, split
 * between Url.BASE_URL and Url.BASE_URL_F, and a few calls use standalone constants instead. The
 * class keeps no fields, so calls do not depend on each other or on call order.
 */
package com.belmevel.flb.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

public class HttpService implements API {
    @Override
    public Observable<String> Login(String phone, String code, String inviteCode, String channel) {
        // POSTs phone, code, inviteCode and channel to BASE_URL_F + LOGIN, and OkGo sends POST
        // params as a form body. No auth header is attached.
        return OkGo.<String>post(Url.BASE_URL_F+Url.LOGIN)
                .params("phone",phone)
                .params("code",code)
                .params("inviteCode",inviteCode)
                .params("channel",channel)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> QuickLogin(String loginToken, String inviteCode, String channel) {
        // The loginToken travels as a form field here, not as a header like the token in the calls
        // below.
        return OkGo.<String>post(Url.BASE_URL_F+Url.QUICKLOGIN)
                .params("loginToken",loginToken)
                .params("inviteCode",inviteCode)
                .params("channel",channel)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetUserInfo(String token) {
        // Sends the token verbatim as the Authorization value with no scheme prefix, so the caller
        // must supply it in the form the server expects. GetPerSellDataFY, by contrast, prepends
        // "Bearer " itself.
        return OkGo.<String>get(Url.BASE_URL_F+Url.USERINFO)
                .headers("Authorization",token)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetCode(String code, String channel) {
        // Posts code and channel as form fields without any auth header.
        return OkGo.<String>post(Url.BASE_URL_F+Url.GET_CODE)
                .params("code",code)
                .params("channel",channel)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetMine() {
        // Unauthenticated GET with no parameters.
        return OkGo.<String>get(Url.BASE_URL_F+Url.GETMINE)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetPerSellData(String token,String areas, int page, int limit, String auctionSort
            , String biddingState, String keyWord) {
        // List query against BASE_URL rather than BASE_URL_F. The token goes in a header literally
        // named token, not Authorization. page and limit use OkGo's int overload of params, so
        // page 2 and limit 20 are sent as the text "2" and "20". The other three list methods
        // below differ only in their Url path constant.
        return OkGo.<String>post(Url.BASE_URL+Url.GET_PERSELL_LIST)
                .headers("token",token)
                .params("areas",areas)
                .params("page",page)
                .params("limit",limit)
                .params("auctionSort",auctionSort)
                .params("biddingState",biddingState)
                .params("keyWord",keyWord)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetCompanyData(String token,String areas, int page, int limit, String auctionSort
            , String biddingState, String keyWord) {
        // Same fields and token header as GetPerSellData; only the GET_COMPANY_LIST path differs.
        return OkGo.<String>post(Url.BASE_URL+Url.GET_COMPANY_LIST)
                .headers("token",token)
                .params("areas",areas)
                .params("page",page)
                .params("limit",limit)
                .params("auctionSort",auctionSort)
                .params("biddingState",biddingState)
                .params("keyWord",keyWord)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetCarData(String token,String areas, int page, int limit, String auctionSort
            , String biddingState, String keyWord) {
        return OkGo.<String>post(Url.BASE_URL+Url.GET_CAR_LIST)
                .headers("token",token)
                .params("areas",areas)
                .params("page",page)
                .params("limit",limit)
                .params("auctionSort",auctionSort)
                .params("biddingState",biddingState)
                .params("keyWord",keyWord)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetAutionData(String token,String areas, int page, int limit, String auctionSort
            , String biddingState, String keyWord) {
        return OkGo.<String>post(Url.BASE_URL+Url.GET_AUTION_LIST)
                .headers("token",token)
                .params("areas",areas)
                .params("page",page)
                .params("limit",limit)
                .params("auctionSort",auctionSort)
                .params("biddingState",biddingState)
                .params("keyWord",keyWord)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetPersonalSellDetails(String token,String infoId, String userId) {
        // Detail lookup on BASE_URL with the token header, sending infoId and userId as form
        // fields. The three detail methods after this one repeat the pattern with their own path
        // constants.
        return OkGo.<String>post(Url.BASE_URL+Url.GET_PERSONALSELL_DETIALSV2)
                .headers("token",token)
                .params("infoId",infoId)
                .params("userId",userId)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetCompanyDetails(String token,String infoId, String userId) {
        return OkGo.<String>post(Url.BASE_URL+Url.GET_COMPANY_DETIALSV2)
                .headers("token",token)
                .params("infoId",infoId)
                .params("userId",userId)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetCarDetails(String token,String infoId, String userId) {
        return OkGo.<String>post(Url.BASE_URL+Url.GET_CAR_DETIALSV2)
                .headers("token",token)
                .params("infoId",infoId)
                .params("userId",userId)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetAuctionDetails(String token,String infoId, String userId) {
        return OkGo.<String>post(Url.BASE_URL+Url.GET_AUCTION_DETIALSV2)
                .headers("token",token)
                .params("infoId",infoId)
                .params("userId",userId)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> NationList(int page, int limit, int sortId) {
        // Unauthenticated POST to BASE_URL. FYNationList further down is the GET counterpart on
        // BASE_URL_F and adds an areaId.
        return OkGo.<String>post(Url.BASE_URL+Url.NATION_LIST)
                .params("page",page)
                .params("limit",limit)
                .params("sortId",sortId)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> ExitLogin(String token) {
        // Logout is a GET that carries the raw token as Authorization and no parameters.
        return OkGo.<String>get(Url.BASE_URL_F+Url.USEREXIT)
                .headers("Authorization",token)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetPerSellListDataFY(int pageNum, int pageSize, String areaId,
                                                   String industryId, String keyword) {
        // This is a GET, so OkGo appends the params to the URL as a query string instead of a form
        // body. The names differ from the BASE_URL family: pageNum/pageSize replace page/limit,
        // lowercase keyword replaces keyWord, and industryId replaces the auction filters. Exactly
        // these spellings are sent.
        return OkGo.<String>get(Url.BASE_URL_F+Url.GET_LIST_GRCS)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .params("areaId",areaId)
                .params("industryId",industryId)
                .params("keyword",keyword)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetPerSellDataFY(String token, int id) {
        // The id is concatenated onto the path constant with no separator, so id 42 yields
        // BASE_URL_F + GET_DATA_GRCS + "42". Unlike the raw-token calls, this one prepends "Bearer
        // " to the token, so pass the bare token here. GetCompanyDataFY, GetCarDataFY and
        // GetAutionDataFY follow the same pattern.
        return OkGo.<String>get(Url.BASE_URL_F+Url.GET_DATA_GRCS+id)
                .headers("Authorization","Bearer " + token)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetCompanyListDataFY(int pageNum, int pageSize, String auctionSortId,
                                                   String areaId, String biddingType, String keyword) {
        // Adds auctionSortId and biddingType to the paging, area and keyword fields, all sent in
        // the query string. The car and auction list methods below differ only in their path
        // constant.
        return OkGo.<String>get(Url.BASE_URL_F+Url.GET_LIST_QY)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .params("auctionSortId",auctionSortId)
                .params("areaId",areaId)
                .params("biddingType",biddingType)
                .params("keyword",keyword)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetCompanyDataFY(String token, int id) {
        // Bearer-prefixed like GetPerSellDataFY, with the id appended directly to GET_DATA_QY.
        return OkGo.<String>get(Url.BASE_URL_F+Url.GET_DATA_QY+id)
                .headers("Authorization","Bearer " + token)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetCarListDataFY(int pageNum, int pageSize, String auctionSortId,
                                               String areaId, String biddingType, String keyword) {
        return OkGo.<String>get(Url.BASE_URL_F+Url.GET_LIST_BFC)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .params("auctionSortId",auctionSortId)
                .params("areaId",areaId)
                .params("biddingType",biddingType)
                .params("keyword",keyword)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetCarDataFY(String token, int id) {
        return OkGo.<String>get(Url.BASE_URL_F+Url.GET_DATA_BFC+id)
                .headers("Authorization","Bearer " + token)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetAutionListDataFY(int pageNum, int pageSize, String auctionSortId,
                                                  String areaId, String biddingType, String keyword) {
        return OkGo.<String>get(Url.BASE_URL_F+Url.GET_LIST_PM)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .params("auctionSortId",auctionSortId)
                .params("areaId",areaId)
                .params("biddingType",biddingType)
                .params("keyword",keyword)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetAutionDataFY(String token, int id) {
        return OkGo.<String>get(Url.BASE_URL_F+Url.GET_DATA_PM+id)
                .headers("Authorization","Bearer " + token)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetTradeChoose(int parentId) {
        // Fetches entries under parentId with a POST on BASE_URL. FYGetTradeChoose below sends the
        // same field as a GET query on BASE_URL_F.
        return OkGo.<String>post(Url.BASE_URL+Url.GET_TRADE_CHOOSE)
                .params("parentId",parentId)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetCityChoose(int parentId, int areaType) {
        // Same as GetTradeChoose but also sends areaType, with both ints converted to text form
        // fields.
        return OkGo.<String>post(Url.BASE_URL+Url.GET_CITY_CHOOSE)
                .params("parentId",parentId)
                .params("areaType",areaType)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> FYGetTradeChoose(int parentId) {
        return OkGo.<String>get(Url.BASE_URL_F+Url.GET_TRADE_CHOOSE_FY)
                .params("parentId",parentId)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> FYGetCityChoose(int parentId, int areaType) {
        return OkGo.<String>get(Url.BASE_URL_F+Url.GET_CITY_CHOOSE_FY)
                .params("parentId",parentId)
                .params("areaType",areaType)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> FYNationList(int page, int limit, int sortId, String areaId) {
        // page and limit go into the query string alongside sortId and areaId. Unlike NationList,
        // this call is a GET and carries the extra areaId.
        return OkGo.<String>get(Url.BASE_URL_F+Url.NATION_LIST_FY)
                .params("page",page)
                .params("limit",limit)
                .params("sortId",sortId)
                .params("areaId",areaId)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GETBanner(String token) {
        // Raw token as the Authorization value, with no prefix.
        return OkGo.<String>get(Url.BASE_URL_F+Url.GETBanner)
                .headers("Authorization",token)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GETAPPHome() {
        // Needs neither a token nor any parameters.
        return OkGo.<String>get(Url.BASE_URL_F+Url.GETAPPHome)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> SetUserQuas(String token, String problemDescription) {
        // Sends the Authorization header plus a problemDescription form field holding the text
        // exactly as given.
        return OkGo.<String>post(Url.BASE_URL_F+Url.SETUSERQUAS)
                .headers("Authorization",token)
                .params("problemDescription",problemDescription)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }
    @Override
    public Observable<String> Notice( Integer page, Integer limit) {
        // intValue() unboxes the Integer arguments, so a null page or limit throws
        // NullPointerException here, before any request exists.
        return OkGo.<String>get(Url.BASE_URL_F+Url.NOTICE)
                .params("page",page.intValue())
                .params("limit",limit.intValue())
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetVersion() {
        return OkGo.<String>get(Url.BASE_URL_F+Url.VERSIONS)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetVIPList(String token) {
        return OkGo.<String>get(Url.BASE_URL_F+Url.VIPLIST)
                .headers("Authorization",token)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> WXOrder(String token, int vipId, String channel) {
        // Posts vipId and channel with the raw token as Authorization. ZFBOrder below is identical
        // except for its OKZFB path.
        return OkGo.<String>post(Url.BASE_URL_F+Url.OKWX)
                .headers("Authorization",token)
                .params("vipId",vipId)
                .params("channel",channel)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> ZFBOrder(String token, int vipId, String channel) {
        return OkGo.<String>post(Url.BASE_URL_F+Url.OKZFB)
                .headers("Authorization",token)
                .params("vipId",vipId)
                .params("channel",channel)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> WXOrderDS(String token) {
        // The POST carries only the Authorization header and no parameters.
        return OkGo.<String>post(Url.BASE_URL_F+Url.OKWXDS)
                .headers("Authorization",token)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetBroPre(String token) {
        return OkGo.<String>get(Url.BASE_URL_F+Url.GETVIPPRE)
                .headers("Authorization",token)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> OneAct(String token, String code) {
        // OneAct and GetOneAct send the same code value in different places. OneAct, a POST, puts
        // it in a form body, while GetOneAct, a GET, puts it in the query string.
        return OkGo.<String>post(Url.BASE_URL_F+Url.ONEACT)
                .headers("Authorization",token)
                .params("code",code)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetOneAct(String token, String code) {
        return OkGo.<String>get(Url.BASE_URL_F+Url.GET_ONEACT)
                .headers("Authorization",token)
                .params("code",code)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> FutureList() {
        // Unauthenticated GET on BASE_URL_F.
        return OkGo.<String>get(Url.BASE_URL_F+Url.FUTURE_LIST)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> FutureListWeb(String path) {
        // Posts to FUTURE_LIST_WEB with path appended verbatim, outside both base URLs, and sets a
        // fixed referer header. This call and the two K-line calls after it attach no token.
        return OkGo.<String>post(Url.FUTURE_LIST_WEB+path)
                .headers("referer", "http://finance.sina.com.cn")
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetKLine(String id, String symbol) {
        // Builds the query string by hand. id is appended to KLINE_SHUJU and symbol follows
        // "?symbol=" without URL encoding, so id "abc" and symbol "XY0" give KLINE_SHUJU +
        // "abc?symbol=XY0".
        return OkGo.<String>post(Url.KLINE_SHUJU+id+ "?symbol=" + symbol)
                .headers("referer", "http://finance.sina.com.cn")
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetKLine1d(String id, String symbol) {
        // Forms the address from KLINE_ONEDAY followed directly by symbol, and sends it as a POST
        // with the same fixed referer header.
        return OkGo.<String>post(Url.KLINE_ONEDAY+ symbol)
                .headers("referer", "http://finance.sina.com.cn")
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }


}
