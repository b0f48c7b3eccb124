/*
 * Holds the blog module's fixed site addresses and a page argument key as static string constants,
 * in a class that cannot be instantiated.
 */
package com.galnenix.bikevo.lib.blog;

public class BlogConstants {
    public static final String URL_BIKE_EVO_BLOG_IMAGES = "https://www.pedalcoach.example";
    public static final String URL_BIKE_EVO_BLOG = "https://www.pedalcoach.example/blog/";

    public static final String URL_BIKEVO_PRIVACY_POLICY_PAGE = "https://www.pedalcoach.example/privacy-policy/";
    public static final String URL_BIKEVO_FAQ_PAGE = "https://www.pedalcoach.example/faq/";
    public static final String URL_BIKEVO_PRODUCTS = "https://www.pedalcoach.example/prezzi/";

    /**
     * These three hold only a path, with no scheme or host, so on their own they are not full
     * addresses.
     */
    public static final String URL_BIKEVO_BUY_PAGE = "/prezzi/";
    public static final String URL_BIKEVO_PERSONAL_COACH = "/bike-personal-coach/";
    public static final String URL_BIKEVO_INSTANT_INSURANCE = "/instant-insurance/";


    //pages
    public static final String ARGS_BLOG_PAGE = "com.galnenix.bikevo.blog.ARGS.BLOG_PAGE";

    private BlogConstants() {
    }

}
