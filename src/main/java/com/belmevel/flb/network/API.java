/*
 * Declares the client's network calls, each returning an RxJava Observable<String> that delivers
 * the raw response body for the caller to parse. HttpService implements it by turning each
 * parameter into a request field or header, with most calls taking a login token string.
 * Pagination, filter and keyword values pass through untouched. The methods come in parallel
 * families: four list queries and four detail queries, then a separate set with FY in their names
 * that use different paging and field names.
 */
package com.belmevel.flb.network;

import io.reactivex.Observable;

public interface API {

    /**
     * Phone-and-code login. QuickLogin below takes a loginToken instead, and both also carry an
     * invite code and a channel string.
     */
    Observable<String> Login(String phone,
                             String code, String inviteCode, String channel);

    Observable<String> QuickLogin(String loginToken,
                                  String inviteCode, String channel);

    Observable<String> GetUserInfo(String token);

    Observable<String> GetCode(String code,
                               String channel);

    Observable<String> GetMine();

    /**
     * The four list queries share one signature. page and limit page the results, and areas,
     * auctionSort, biddingState and keyWord filter them. The implementation sends the token in a
     * header named token for these.
     */
    Observable<String> GetPerSellData(String token, String areas, int page, int limit,
                                      String auctionSort, String biddingState,
                                      String keyWord);

    Observable<String> GetCompanyData(String token, String areas, int page, int limit,
                                      String auctionSort, String biddingState,
                                      String keyWord);

    Observable<String> GetCarData(String token, String areas, int page, int limit,
                                  String auctionSort, String biddingState,
                                  String keyWord);

    Observable<String> GetAutionData(String token, String areas, int page, int limit,
                                     String auctionSort, String biddingState,
                                     String keyWord);

    /**
     * Detail lookups by infoId and userId, both passed as strings rather than numbers.
     */
    Observable<String> GetPersonalSellDetails(String token, String infoId, String userId);

    Observable<String> GetCompanyDetails(String token, String infoId, String userId);

    Observable<String> GetCarDetails(String token, String infoId, String userId);

    Observable<String> GetAuctionDetails(String token, String infoId, String userId);

    Observable<String> NationList(int page, int limit
            , int sortId);

    Observable<String> ExitLogin(String token);

    /**
     * This family pages with pageNum/pageSize and fetches details by an int id. Keep it apart from
     * the page/limit family above, because the implementation sends different field names for it.
     */
    Observable<String> GetPerSellListDataFY(int pageNum, int pageSize,
                                            String areaId, String industryId,
                                            String keyword);

    /**
     * The token is passed without a prefix here, because the implementation adds the Bearer scheme
     * itself.
     */
    Observable<String> GetPerSellDataFY (String token, int id);

    Observable<String> GetCompanyListDataFY(int pageNum, int pageSize,
                                            String auctionSortId, String areaId,
                                            String biddingType, String keyword);

    Observable<String> GetCompanyDataFY (String token, int id);

    Observable<String> GetCarListDataFY(int pageNum, int pageSize,
                                        String auctionSortId, String areaId,
                                        String biddingType, String keyword);

    Observable<String> GetCarDataFY (String token, int id);

    Observable<String> GetAutionListDataFY(int pageNum, int pageSize,
                                           String auctionSortId, String areaId,
                                           String biddingType, String keyword);

    Observable<String> GetAutionDataFY (String token, int id);

    Observable<String> GetTradeChoose(int parentId);

    Observable<String> GetCityChoose(int parentId, int areaType);

    Observable<String> FYGetTradeChoose(int parentId);

    Observable<String> FYGetCityChoose(int parentId, int areaType);

    Observable<String> FYNationList(int page, int limit
            , int sortId, String areaId);

    Observable<String> GETBanner(String token);

    Observable<String> GETAPPHome();

    Observable<String> SetUserQuas(String token, String problemDescription);

    /**
     * The arguments are boxed Integers that the implementation unboxes, so a null throws
     * NullPointerException before any request is built.
     */
    Observable<String> Notice(Integer page, Integer limit);

    Observable<String> GetVersion();

    Observable<String> GetVIPList(String token);

    Observable<String> WXOrder(String token, int vipId, String channel);

    Observable<String> ZFBOrder(String token, int vipId, String channel);

    Observable<String> WXOrderDS(String token);

    Observable<String> GetBroPre(String token);

    Observable<String> OneAct(String token, String code);

    Observable<String> GetOneAct(String token, String code);

    Observable<String> FutureList();

    Observable<String> FutureListWeb(String path);

    /**
     * Takes both id and symbol. HttpService shows how each K-line variant builds its address from
     * them.
     */
    Observable<String> GetKLine(String id, String symbol);

    Observable<String> GetKLine1d(String id, String symbol);
}
