/*
 * Holds the endpoint strings used to load lists and details. Several entries share one cloud query
 * and differ only in their type and offset parameters, and the headline stream entries differ only
 * in their category parameter. Entries ending in "=" or "/" are prefixes that callers complete by
 * appending an id, post id, word or path.
 */
package com.beldador.api;

/**
 * Every field is public static and not final, so any code can reassign one, and later readers see
 * the new value.
 */
public class StringUrl {
    //首页数据云端地址
    public static String HOME_DATA = "http://javacloud.bmob.cn/YOUR_BMOB_APP_KEY/getMessage/?type=1&offset=1";
    //首页banner数据云端地址
    public static String HOME_DATABANNER = "http://file-bucket.example/wz.java";
    //首页banner数据跳转地址
    public static String HOME_DATABANNERURl = "http://www.meikejob.com/campusLife/detail?uId=345727&id=";
    /**
     * Same cloud query as HOME_DATA, with type 3 in place of 1.
     */
    public static String HOME_DATAJQ = "  http://javacloud.bmob.cn/YOUR_BMOB_APP_KEY/getMessage/?type=3&offset=1";
    //注册云端地址
    public static String HOME_DATAZC = "http://javacloud.bmob.cn/YOUR_BMOB_APP_KEY/getMessage/?type=5&offset=1";
    //面试云端地址
    public static String HOME_MIANSHI = "https://m.51job.com/news/newslist.php?type=050102";

    //薪资云端地址
    public static String HOME_XINZI = "https://m.51job.com/news/newslist.php?type=050107";
    /**
     * Same list page as the interview, salary and job-change entries; only the type code differs.
     */
    public static String HOME_JIANLI = "https://m.51job.com/news/newslist.php?type=050101";

    //跳槽干货云端地址
    public static String HOME_TIAOCAO = "https://m.51job.com/news/newslist.php?type=050103";
    //网站数据云端地址
    public static String WANG_DATA = "http://javacloud.bmob.cn/YOUR_BMOB_APP_KEY/getMessage/?type=6&offset=5";
    //分享数据云端地址
    public static String HOME_FENXIANG = "https://api.douban.com/v2/book/search?q=%E7%BB%8F%E5%85%B8&start=0&count=15";

    // 获得今日头条新闻
    public static String HOME_keji = "http://ic.snssdk.com/2/article/v15/stream/?detail=1&image=1&category=news_tech&count=15&loc_mode=0&lac=0&cid=0&iid=INSTALL_ID&device_id=DEVICE_ID&ac=wifi&channel=360&aid=13&app_name=news_article&version_code=344&device_platform=android&device_type=16%20X&os_api=27&os_version=8.1.0&uuid=DEVICE_UUID&openudid=OPEN_UDID";
    /**
     * Same stream request as HOME_keji but with the digital category; like the other stream
     * entries, it asks for 15 items per request.
     */
    public static String HOME_shuma = "http://ic.snssdk.com/2/article/v15/stream/?detail=1&image=1&category=digital&count=15&loc_mode=0&lac=0&cid=0&iid=INSTALL_ID&device_id=DEVICE_ID&ac=wifi&channel=360&aid=13&app_name=news_article&version_code=344&device_platform=android&device_type=16%20X&os_api=27&os_version=8.1.0&uuid=DEVICE_UUID&openudid=OPEN_UDID";
    /**
     * Same stream request again, this time with the food category.
     */
    public static String HOME_meishi = "http://ic.snssdk.com/2/article/v15/stream/?detail=1&image=1&category=news_food&count=15&loc_mode=0&lac=0&cid=0&iid=INSTALL_ID&device_id=DEVICE_ID&ac=wifi&channel=360&aid=13&app_name=news_article&version_code=344&device_platform=android&device_type=16%20X&os_api=27&os_version=8.1.0&uuid=DEVICE_UUID&openudid=OPEN_UDID";
    // 旅游
    public static String HOME_lvyou = "http://m.ylq.com/news/tv.html";
    // 故事
    public static String HOME_gushi = "http://ic.snssdk.com/2/article/v15/stream/?detail=1&image=1&category=news_story&count=15&loc_mode=0&lac=0&cid=0&iid=INSTALL_ID&device_id=DEVICE_ID&ac=wifi&channel=360&aid=13&app_name=news_article&version_code=344&device_platform=android&device_type=16%20X&os_api=27&os_version=8.1.0&uuid=DEVICE_UUID&openudid=OPEN_UDID";
    // 电影
    public static String HOME_dainying = "http://m.ylq.com/news/film.html";
    // 时尚
    public static String HOME_shishang = "http://m.ylq.com/news/star.html";
    // 娱乐
    public static String HOME_yule = "http://m.ylq.com/news/";
    /**
     * Ends with "/", so a page name is appended to build the full address.
     */
    public static String HOME_HOMEDETAB = "http://www.managershare.com/wiki/";
    // 干货列表网址
    public static String HOME_HOME = "http://cdn-bucket.example/wzhome.java";
    /**
     * Banner list that goes with HOME_HOME and sits on the same host.
     */
    public static String HOME_HOMEBANNER = "http://cdn-bucket.example/wzbanner.java";
    /**
     * Ends with "post_id=", so a post id is appended to request a single post.
     */
    public static String HOME_HOMEDERAIL = "https://api.managershare.com/v3.4/?action=post&post_id=";
    /**
     * Ends with "words=", so a term is appended to request its entry.
     */
    public static String HOME_HOMEDE = "https://api.managershare.com/v3.4/?action=wiki&words=";
}
