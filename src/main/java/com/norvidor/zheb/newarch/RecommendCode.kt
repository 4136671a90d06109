package com.norvidor.zheb.newarch

/**
- 品牌广告 - A-10
- 我的 - 推荐广告图 - A-37
- 步数 - 推荐广告图 - A-34
- 首页推荐弹窗图广告 - A-5

 */
enum class RecommendCode(val rpCode: String) {
    /**
     * rpCode is the code string sent for each slot, such as "A-10" for the brand banner.
     */
    RECOMMEND_BANNER("A-10"),//品牌广告
    RECOMMEND_MINE_AD("A-37"),//我的推荐广告图
    RECOMMEND_STEP_AD("A-34"),//步数推荐广告图
    RECOMMEND_NOTIFICATION("A-5"),//首页推荐弹窗广告图标识
}
