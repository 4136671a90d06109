/*
 * Wraps the header layout used to add or modify a linked member. The layout is inflated once, when
 * the object is built, and each child view is then exposed through a lazy findViewById that runs
 * on first access and is cached afterwards. Callers read and write these views directly, and they
 * add rootView to their own list or container. The Glide RequestManager is only stored here, for
 * callers to use.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.RequestManager
import com.norvidor.zheb.R

class NewModifyLinkedHeaderView(val context: Context, val requestManager: RequestManager) {
    /**
     * Inflating with a null parent means the root's layout_* attributes are not applied until the
     * view is placed in a container.
     */
    val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.header_modify_add_linked_member, null)

    val tvMemberNoTitle: AppCompatTextView by lazy {
        rootView.findViewById(R.id.tv_member_no_title)
    }

    val tvMemberNo: AppCompatTextView by lazy {
        rootView.findViewById(R.id.tv_member_no)
    }

    val tvNameTitle: AppCompatTextView by lazy {
        rootView.findViewById(R.id.tv_name_title)
    }

    val edtName: AppCompatEditText by lazy {
        rootView.findViewById(R.id.edt_name)
    }

    val tvGenderTitle: AppCompatTextView by lazy {
        rootView.findViewById(R.id.tv_gender_title)
    }

    /**
     * The male radio button is looked up under the id tv_gender, while the female one uses
     * rb_female.
     */
    val rbMale: AppCompatRadioButton by lazy {
        rootView.findViewById(R.id.tv_gender)
    }

    val rbFemale: AppCompatRadioButton by lazy {
        rootView.findViewById(R.id.rb_female)
    }

    val tvBirthdayTitle: AppCompatTextView by lazy {
        rootView.findViewById(R.id.tv_birthday_title)
    }

    val btnBirthday: AppCompatButton by lazy {
        rootView.findViewById(R.id.btn_birthday)
    }

    val tvRelationshipTitle: AppCompatTextView by lazy {
        rootView.findViewById(R.id.tv_relationship_title)
    }

    val tvRelationship: AppCompatTextView by lazy {
        rootView.findViewById(R.id.tv_relationship)
    }

    val tvCertificateTitle: AppCompatTextView by lazy {
        rootView.findViewById(R.id.tv_certificate_title)
    }

    val tvCertificate: AppCompatTextView by lazy {
        rootView.findViewById(R.id.tv_certificate)
    }

    val tvCertificateNoTitle: AppCompatTextView by lazy {
        rootView.findViewById(R.id.tv_certificate_no_title)
    }

    val edtCertificateNo: AppCompatEditText by lazy {
        rootView.findViewById(R.id.edt_certificate_no)
    }

    /**
     * The image button that starts OCR entry of the certificate number, wired up by the caller.
     */
    val btnOcr: AppCompatImageButton by lazy {
        rootView.findViewById(R.id.btn_linked_member_ocr)
    }

    /**
     * A ConstraintLayout Group applies its own visibility to every view it references, so hiding
     * it hides that whole block at once.
     */
    val memberNoGroup: Group by lazy {
        rootView.findViewById(R.id.g_member_no)
    }
}
