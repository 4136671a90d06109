/*
 * Carries one product recommendation entry as a bean of String fields covering product, price,
 * category, promotion, free-shipping and trial data. Most setters store the value exactly as
 * given. Two kinds of setter convert their input first: img_src goes through Img.addDomain, and
 * five time fields go through DateUtil.dateFormat (add_time, free_fare_stime, free_fare_etime,
 * promotion_bdate, promotion_edate). For those fields the getters return the converted text, not
 * the input. Every value, numbers and flags included, is a String, so callers must parse prices,
 * counts and flags themselves.
 */
package com.norvidor.protocal.model.entity;

import com.norvidor.base_utils.define.date.DateUtil;
import com.norvidor.base_utils.define.img.Img;

public class Recommend{

	/**
	 * Identifiers are kept as strings, so comparing or sorting them is textual: "10" sorts before
	 * "9".
	 */
	private String product_id; //商品id
	/**
	 * Holds what Img.addDomain returned, not the raw path given to setImg_src; fulloff_img_src and
	 * page_src, by contrast, are stored unchanged.
	 */
	private String img_src; //图片地址
	private String product_name; //商品名称
	/**
	 * Every price field here is text; nothing checks that promotion_price, market_price,
	 * mobile_price or sale_price parse as numbers, or relates them to one another.
	 */
	private String promotion_price; //现在价格
	private String rp_code; //分类CODE
	private String rp_name; //RP分类名称
	private String rp_id; //分类ID
	private String avg_score; //平均得分
	private String use_plat; //使用平台
	private String market_price; //市场价格
	private String mobile_price; //移动端价格
	/**
	 * Flag fields such as is_visible, is_on_sale, is_free_fare and leaf_node are stored as raw
	 * strings with no conversion to boolean, so callers must know the encoding the source uses.
	 */
	private String is_visible; //是否可显
	private String gift_count; //赠品数量
	private String total_sale_count; //总销量
	private String product_func; //商品功能
	private String is_free_fare; //是否包邮
	private String apply_num; //申请数量
	private String fulloff_img_src; //满立减信息图片地址
	private String gave_num; //发放数量
	private String max_num; //最大人数
	private String product_brand; //商品品牌
	private String sku_count; //SKU总数
	private String leaf_node; //是否叶子结点
	private String icon_name; //图标名称
	private String product_code; //商品编码
	private String ri_value; //录入值
	private String fulloff_id; //满立减id
	private String is_on_sale; //是否上架
	private String op_flag; //操作标志
	private String parent_rp_code; //父分类CODE
	private String max_buy_num; //最大购买数
	private String page_src; //跳转的页面链接
	private String state; //状态
	private String rp_path; //分类路径|分类路径ID
	private String sort_no; //排序号
	private String stock_num; //库存数量
	private String sales_promotion; //活动促销信息
	private String fulloff_name; //满立减名称
	private String allow_belvodor;
	private String ri_id; //首页图片录入ID
	private String tryout_info_id; //试用方案ID
	/**
	 * Unlike the promotion and free-shipping times, tryout_start_time, tryout_end_time and
	 * first_up_time are stored exactly as passed, so their text can be in a different form from
	 * the DateUtil-converted fields.
	 */
	private String tryout_start_time; //试用开始时间
	private String tryout_end_time; //试用结束时间
	private String product_spec; //商品规格
	private String promotion_bdate; //开始时间
	private String ri_type; //类型
	private String ri_summary; //摘要
	private String comment_count; //评论数
	private String tryout_type; //试用类型
	private String exchange_integral; //兑换积分
	private String first_up_time; //商品上架时间
	private String ri_subject; //主题
	private String free_fare_stime; //包邮开始时间
	private String promotion_edate; //结束时间
	private String name_path; //名称路径
	private String free_fare_etime; //包邮结束时间
	private String report_num; //报告数量
	/**
	 * Holds the DateUtil.dateFormat result from setAdd_time, not the input string.
	 */
	private String add_time; //添加时间
	private String tryout_sort_no; //试用排序号
	private String coupon_rule_count; //优惠券规则数量

	/**
	 * Returns the converted text captured when setAdd_time last ran; the original input is not
	 * kept in this object.
	 */
	public String getAdd_time() {
		return this.add_time;
	}

	public String getAllow_belvodor() {
		return this.allow_belvodor;
	}

	public String getApply_num() {
		return this.apply_num;
	}

	public String getAvg_score() {
		return this.avg_score;
	}

	public String getComment_count() {
		return this.comment_count;
	}

	public String getCoupon_rule_count() {
		return this.coupon_rule_count;
	}

	public String getExchange_integral() {
		return this.exchange_integral;
	}

	public String getFirst_up_time() {
		return this.first_up_time;
	}

	public String getFree_fare_etime() {
		return this.free_fare_etime;
	}

	public String getFree_fare_stime() {
		return this.free_fare_stime;
	}

	public String getFulloff_id() {
		return this.fulloff_id;
	}

	public String getFulloff_img_src() {
		return this.fulloff_img_src;
	}

	public String getFulloff_name() {
		return this.fulloff_name;
	}

	public String getGave_num() {
		return this.gave_num;
	}

	public String getGift_count() {
		return this.gift_count;
	}

	public String getIcon_name() {
		return this.icon_name;
	}

	/**
	 * Returns the Img.addDomain result, not the value originally passed to setImg_src.
	 */
	public String getImg_src() {
		return this.img_src;
	}

	public String getIs_free_fare() {
		return this.is_free_fare;
	}

	public String getIs_on_sale() {
		return this.is_on_sale;
	}

	public String getIs_visible() {
		return this.is_visible;
	}

	public String getLeaf_node() {
		return this.leaf_node;
	}

	public String getMarket_price() {
		return this.market_price;
	}

	public String getMax_buy_num() {
		return this.max_buy_num;
	}

	public String getMax_num() {
		return this.max_num;
	}

	public String getMobile_price() {
		return this.mobile_price;
	}

	public String getName_path() {
		return this.name_path;
	}

	public String getOp_flag() {
		return this.op_flag;
	}

	public String getPage_src() {
		return this.page_src;
	}

	public String getParent_rp_code() {
		return this.parent_rp_code;
	}

	public String getProduct_brand() {
		return this.product_brand;
	}

	public String getProduct_code() {
		return this.product_code;
	}

	public String getProduct_func() {
		return this.product_func;
	}

	public String getProduct_id() {
		return this.product_id;
	}

	public String getProduct_name() {
		return this.product_name;
	}

	public String getProduct_spec() {
		return this.product_spec;
	}

	public String getPromotion_bdate() {
		return this.promotion_bdate;
	}

	public String getPromotion_edate() {
		return this.promotion_edate;
	}

	public String getPromotion_price() {
		return this.promotion_price;
	}

	public String getReport_num() {
		return this.report_num;
	}

	public String getRi_id() {
		return this.ri_id;
	}

	public String getRi_subject() {
		return this.ri_subject;
	}

	public String getRi_summary() {
		return this.ri_summary;
	}

	public String getRi_type() {
		return this.ri_type;
	}

	public String getRi_value() {
		return this.ri_value;
	}

	public String getRp_code() {
		return this.rp_code;
	}

	public String getRp_id() {
		return this.rp_id;
	}

	public String getRp_name() {
		return this.rp_name;
	}

	public String getRp_path() {
		return this.rp_path;
	}

	public String getSale_price() {
		return this.sale_price;
	}

	public String getSales_promotion() {
		return this.sales_promotion;
	}

	public String getSku_count() {
		return this.sku_count;
	}

	public String getSort_no() {
		return this.sort_no;
	}

	public String getState() {
		return this.state;
	}

	public String getStock_num() {
		return this.stock_num;
	}

	public String getTotal_sale_count() {
		return this.total_sale_count;
	}

	public String getTryout_end_time() {
		return this.tryout_end_time;
	}

	public String getTryout_info_id() {
		return this.tryout_info_id;
	}

	public String getTryout_name() {
		return this.tryout_name;
	}

	public String getTryout_sort_no() {
		return this.tryout_sort_no;
	}

	public String getTryout_start_time() {
		return this.tryout_start_time;
	}

	public String getTryout_type() {
		return this.tryout_type;
	}

	public String getUse_plat() {
		return this.use_plat;
	}

	/**
	 * Builds a new DateUtil on each call and stores whatever its dateFormat returns. These
	 * conversions happen only through the setters, so code that fills the fields without calling
	 * them, such as field-based reflection, leaves the raw values in place.
	 */
	public void setAdd_time(final String add_time) {
		this.add_time = new DateUtil().dateFormat(add_time);
	}

	public void setAllow_belvodor(final String allow_belvodor) {
		this.allow_belvodor = allow_belvodor;
	}

	public void setApply_num(final String apply_num) {
		this.apply_num = apply_num;
	}

	public void setAvg_score(final String avg_score) {
		this.avg_score = avg_score;
	}

	public void setComment_count(final String comment_count) {
		this.comment_count = comment_count;
	}

	public void setCoupon_rule_count(final String coupon_rule_count) {
		this.coupon_rule_count = coupon_rule_count;
	}

	public void setExchange_integral(final String exchange_integral) {
		this.exchange_integral = exchange_integral;
	}

	public void setFirst_up_time(final String first_up_time) {
		this.first_up_time = first_up_time;
	}

	/**
	 * Converted in the same way as add_time, so both free-shipping bounds are held in whatever
	 * form DateUtil.dateFormat produces for them.
	 */
	public void setFree_fare_etime(final String free_fare_etime) {
		this.free_fare_etime = new DateUtil().dateFormat(free_fare_etime);
	}

	public void setFree_fare_stime(final String free_fare_stime) {
		this.free_fare_stime = new DateUtil().dateFormat(free_fare_stime);
	}

	public void setFulloff_id(final String fulloff_id) {
		this.fulloff_id = fulloff_id;
	}

	public void setFulloff_img_src(final String fulloff_img_src) {
		this.fulloff_img_src = fulloff_img_src;
	}

	public void setFulloff_name(final String fulloff_name) {
		this.fulloff_name = fulloff_name;
	}

	public void setGave_num(final String gave_num) {
		this.gave_num = gave_num;
	}

	public void setGift_count(final String gift_count) {
		this.gift_count = gift_count;
	}

	public void setIcon_name(final String icon_name) {
		this.icon_name = icon_name;
	}

	/**
	 * Img.addDomain runs on every call, so passing back a value read from getImg_src sends it
	 * through addDomain a second time; whether that changes the text depends on Img.
	 */
	public void setImg_src(final String img_src) {
		this.img_src = Img.addDomain(img_src);
	}

	public void setIs_free_fare(final String is_free_fare) {
		this.is_free_fare = is_free_fare;
	}

	public void setIs_on_sale(final String is_on_sale) {
		this.is_on_sale = is_on_sale;
	}

	public void setIs_visible(final String is_visible) {
		this.is_visible = is_visible;
	}

	public void setLeaf_node(final String leaf_node) {
		this.leaf_node = leaf_node;
	}

	public void setMarket_price(final String market_price) {
		this.market_price = market_price;
	}

	public void setMax_buy_num(final String max_buy_num) {
		this.max_buy_num = max_buy_num;
	}

	public void setMax_num(final String max_num) {
		this.max_num = max_num;
	}

	public void setMobile_price(final String mobile_price) {
		this.mobile_price = mobile_price;
	}

	public void setName_path(final String name_path) {
		this.name_path = name_path;
	}

	public void setOp_flag(final String op_flag) {
		this.op_flag = op_flag;
	}

	public void setPage_src(final String page_src) {
		this.page_src = page_src;
	}

	public void setParent_rp_code(final String parent_rp_code) {
		this.parent_rp_code = parent_rp_code;
	}

	public void setProduct_brand(final String product_brand) {
		this.product_brand = product_brand;
	}

	public void setProduct_code(final String product_code) {
		this.product_code = product_code;
	}

	public void setProduct_func(final String product_func) {
		this.product_func = product_func;
	}

	public void setProduct_id(final String product_id) {
		this.product_id = product_id;
	}

	public void setProduct_name(final String product_name) {
		this.product_name = product_name;
	}

	public void setProduct_spec(final String product_spec) {
		this.product_spec = product_spec;
	}

	/**
	 * promotion_bdate and promotion_edate both pass through DateUtil.dateFormat, so the start and
	 * end of the promotion window are stored in the same converted form.
	 */
	public void setPromotion_bdate(final String promotion_bdate) {
		this.promotion_bdate = new DateUtil().dateFormat(promotion_bdate);
	}

	public void setPromotion_edate(final String promotion_edate) {
		this.promotion_edate = new DateUtil().dateFormat(promotion_edate);
	}

	public void setPromotion_price(final String promotion_price) {
		this.promotion_price = promotion_price;
	}

	public void setReport_num(final String report_num) {
		this.report_num = report_num;
	}

	public void setRi_id(final String ri_id) {
		this.ri_id = ri_id;
	}

	public void setRi_subject(final String ri_subject) {
		this.ri_subject = ri_subject;
	}

	public void setRi_summary(final String ri_summary) {
		this.ri_summary = ri_summary;
	}

	public void setRi_type(final String ri_type) {
		this.ri_type = ri_type;
	}

	public void setRi_value(final String ri_value) {
		this.ri_value = ri_value;
	}

	public void setRp_code(final String rp_code) {
		this.rp_code = rp_code;
	}

	public void setRp_id(final String rp_id) {
		this.rp_id = rp_id;
	}

	public void setRp_name(final String rp_name) {
		this.rp_name = rp_name;
	}

	public void setRp_path(final String rp_path) {
		this.rp_path = rp_path;
	}

	/**
	 * Stored as given, with no price parsing or domain or date conversion.
	 */
	public void setSale_price(final String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSales_promotion(final String sales_promotion) {
		this.sales_promotion = sales_promotion;
	}

	public void setSku_count(final String sku_count) {
		this.sku_count = sku_count;
	}

	public void setSort_no(final String sort_no) {
		this.sort_no = sort_no;
	}

	public void setState(final String state) {
		this.state = state;
	}

	public void setStock_num(final String stock_num) {
		this.stock_num = stock_num;
	}

	public void setTotal_sale_count(final String total_sale_count) {
		this.total_sale_count = total_sale_count;
	}

	/**
	 * Stored raw, unlike the DateUtil-converted promotion and free-shipping times, so comparing
	 * this value with those fields may mix two text forms.
	 */
	public void setTryout_end_time(final String tryout_end_time) {
		this.tryout_end_time = tryout_end_time;
	}

	public void setTryout_info_id(final String tryout_info_id) {
		this.tryout_info_id = tryout_info_id;
	}

	/**
	 * Stored as given; tryout_name has no other link to tryout_info_id or tryout_type in this
	 * class.
	 */
	public void setTryout_name(final String tryout_name) {
		this.tryout_name = tryout_name;
	}

	public void setTryout_sort_no(final String tryout_sort_no) {
		this.tryout_sort_no = tryout_sort_no;
	}

	public void setTryout_start_time(final String tryout_start_time) {
		this.tryout_start_time = tryout_start_time;
	}

	public void setTryout_type(final String tryout_type) {
		this.tryout_type = tryout_type;
	}

	public void setUse_plat(final String use_plat) {
		this.use_plat = use_plat;
	}

	/**
	 * Declared after the methods, which Java allows; getSale_price and setSale_price use it like
	 * any other field.
	 */
	private String sale_price; //原价
	private String tryout_name; //试用方案名称

}
