package com.norvidor.zheb.utils.uploadusecase

/**
 * Storage places of uploaded files: the bucket code and the folder inside it, sent with each
 * upload as the bucket_code and path query parameters.
 */
enum class Bucket(private val bucketCode: String, private val folder: String) {
    /** Default place of the app's own uploads. */
    ZHEB("zheb", "app"),
    /** ID card photos and the photos holding the ID card. */
    IDENTITY_IMG("zheb-private", "identity_img"),
    /** Bank card photos. */
    BANK_IMG("zheb-private", "bank_img"),
    /** Claim material handed to the claims processor. */
    TPA("zheb-private", "tpa"),
    /** Handwritten signatures. */
    SIGNATURE_IMG("zheb-private", "signature_img"),
    /** Proofs of the relationship between the insured and the applicant. */
    RELATION_IMG("zheb-private", "relation_img"),
    /** Recordings taken in the web pages. */
    AUDIO("zheb", "audio"),
    /** Health records and reports. */
    HEALTH_RECORD("zheb-private", "health_record");

    fun bucket(): String = bucketCode

    fun path(): String = folder
}
