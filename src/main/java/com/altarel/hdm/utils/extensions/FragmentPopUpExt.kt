/*
 * Builds and shows the app's popups as Fragment extensions: each one inflates a layout, wires its
 * buttons to dismiss the Dialog and to call the caller's lambdas (some before the dismiss, some
 * after), and sizes the window before show(). All functions except hideProgressPopup run only
 * while the fragment has a context. When it is detached they show nothing, and the two that return
 * a Dialog return null. Most popups make the window background transparent and set the width to
 * 85% of the system display width, so the layout's own shape is what appears. The one piece of
 * shared state is the file-level progressDialog, which showProgressPopup sets and
 * hideProgressPopup clears, across every fragment.
 */
package com.altarel.hdm.utils.extensions

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.altarel.hdm.R
import com.altarel.hdm.data.model.data_classes.AddFeeData
import com.altarel.hdm.data.model.data_classes.AppResources
import com.altarel.hdm.databinding.DialodPreJustDoDirectCallBinding
import com.altarel.hdm.databinding.DialogContactSelectBinding
import com.altarel.hdm.databinding.DialogCriteriaInformationBinding
import com.altarel.hdm.databinding.DialogGuidePopupBinding
import com.altarel.hdm.databinding.DialogImageCenteredBinding
import com.altarel.hdm.databinding.DialogInitialPopupBinding
import com.altarel.hdm.databinding.DialogPhoneCallBinding
import com.altarel.hdm.databinding.DialogPreDirectCallBinding
import com.altarel.hdm.databinding.DialogServerDownBinding
import com.altarel.hdm.databinding.ViewCouponDialogBinding
import com.altarel.hdm.databinding.ViewCouponErrorDialogBinding
import com.altarel.hdm.ui.favorite.adapter.AddFeeAdapter
import com.altarel.hdm.utils.custom.BottomSheetDialog
import com.altarel.hdm.utils.custom.GifDrawableImageViewTarget
import com.altarel.hdm.utils.custom.GuidePopupAdapter
import com.altarel.hdm.utils.listener.SingleClickListener
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Shows an image, a title and a subtitle with one confirm button that only dismisses, and nothing
 * is reported back to the caller.
 */
fun Fragment.showImageCenterPopup(imageId: Int, title: String, subTitle: String) {
    context?.let {
        val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val binding = DialogImageCenteredBinding.inflate(inflater as LayoutInflater)
        val popup = Dialog(it)

        binding.apply {
            centeredImg.setImageResource(imageId)
            this.title.text = title
            this.subTitle.text = subTitle
            confirmBtn.setOnClickListener {
                popup.dismiss()
            }
        }

        popup.setContentView(binding.root)
        // Inside Dialog, setCanceledOnTouchOutside(true) turns cancelable back on. The window
        // block below then overrides both flags, so whenever a window exists the end state is:
        // back closes the popup and an outside tap does not.
        popup.setCancelable(false)
        popup.setCanceledOnTouchOutside(true)

        popup.window?.let {
            popup.setCancelable(true)
            popup.setCanceledOnTouchOutside(false)

            // The width is 93% of the system display width, e.g. 1080 px gives 1004.4, truncated
            // by toInt to 1004 px. The attributes object is edited in place before show(), and the
            // height is left as the window has it.
            val layoutParams: WindowManager.LayoutParams = it.attributes
            /** set width as 93% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.93F).toInt()
        }

        popup.show()
    }
}

/**
 * Shows a list of fee entries in a panel anchored at the bottom, and returns the Dialog so the
 * caller can dismiss it later. It returns null when the fragment has no context.
 */
fun Fragment.showAddFeePopup(feeSeasons: List<AddFeeData>): Dialog? {
    context?.let {
        // Back dismisses through this override even though setCancelable(false) below blocks the
        // normal cancel path, so from the user's side back and the close icon are the ways out.
        val dialog = object : Dialog(it) {
            override fun onBackPressed() {
                dismiss()
            }
        }
        val adapter = AddFeeAdapter()
        val v = (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(
                R.layout.dialog_additional_fee,
                null,
                false
            )

        v?.let {
            v.findViewById<ImageView>(R.id.close_add_fee).setOnClickListener {
                dialog.dismiss()
            }
            // The adapter is attached to the RecyclerView before feeSeasons is submitted to it.
            v.findViewById<RecyclerView>(R.id.add_fee_rv).adapter = adapter
            adapter.submitList(feeSeasons)
        }


        dialog.setContentView(v)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setWindowAnimations(R.style.AddFeeDialogAnimation)
            val layoutParams = it.attributes
            // setLayout runs before the attribute edits below, and all of it happens before
            // show(), so the window opens full width, at content height and with no dim.
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            layoutParams.dimAmount = 0.0F
            layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // verticalMargin is a fraction of the screen height, so with BOTTOM gravity the panel
            // sits about 14% above the bottom edge, e.g. 336 px on a 2400 px tall screen.
            layoutParams.verticalMargin = 0.14f
            // Assigning flags replaces every flag already set rather than adding one.
            // FLAG_NOT_TOUCH_MODAL lets touches outside the panel reach the windows behind it, so
            // the screen underneath stays usable while the panel is open.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        }


        dialog.show()
        return dialog
    }

    return null
}

/**
 * The single progress Dialog tracked for the whole process. showProgressPopup fills it only while
 * it is null and hideProgressPopup always resets it, so the calls must pair up before a later
 * progress popup can appear.
 */
private var progressDialog: Dialog? = null
/**
 * Generic alert with an optional title, a message, a positive button and an optional negative
 * button. Each button dismisses the popup if it is showing and only then runs its action, so an
 * action that opens another popup does so after this one is closed.
 */
fun Fragment.showPopup(
    title: String = "",
    msg: String = "",
    msgCenter: Boolean = true,
    hideNegative: Boolean = false,
    transparent: Boolean = false,
    positiveTitle: String = "",
    negativeTitle: String = "",
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null
) {
    context?.let {
        val v = (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_dialog, null, false)

        // A new Dialog is created on each call and nothing tracks it, so repeated calls stack
        // popups on top of each other.
        val popup = Dialog(it)

        /** set dialog title visibility and content */
        if (TextUtils.isEmpty(title)) v.findViewById<TextView>(R.id.tv_alert_title).visibility =
            View.GONE
        else {
            v.findViewById<TextView>(R.id.tv_alert_title).visibility = View.VISIBLE
            v.findViewById<TextView>(R.id.tv_alert_title).text = title
            // When the title equals the R.string.note text, the message is drawn at 14 sp, because
            // setTextSize with a bare float uses SP units. For any other title the layout's size
            // stands.
            if (title == it.getString(R.string.note)) v.findViewById<TextView>(R.id.tv_alert_msg)
                .textSize = 14f
        }

        /** set message gravity based on msgCenter value */
        if (!msgCenter) v.findViewById<TextView>(R.id.tv_alert_msg).gravity =
            Gravity.START or Gravity.CENTER_VERTICAL
        v.findViewById<TextView>(R.id.tv_alert_msg).text = msg

        /** set custom positive title */
        if (!TextUtils.isEmpty(positiveTitle)) v.findViewById<TextView>(R.id.tv_alert_positive).text =
            positiveTitle
        /** set positive action */
        v.findViewById<TextView>(R.id.tv_alert_positive).setOnClickListener(object :
            SingleClickListener() {
            override fun onSingleClick(v: View) {
                // The isShowing check keeps dismiss() off a popup that is already closed, and the
                // action then runs either way.
                if (popup.isShowing) popup.dismiss()
                positiveAction?.let {
                    it()
                }
            }
        })

        // With hideNegative the whole cancel container is hidden and no negative listener is
        // attached, so negativeAction is never called.
        if (hideNegative) v.findViewById<ConstraintLayout>(R.id.ll_alert_cancel).visibility =
            View.GONE
        else {
            /** set negative layout visibility */
            v.findViewById<ConstraintLayout>(R.id.ll_alert_cancel).visibility = View.VISIBLE
            /** set custom negative title */
            if (!TextUtils.isEmpty(negativeTitle)) v.findViewById<TextView>(R.id.tv_alert_nagative).text =
                negativeTitle
            /** set negative action */
            v.findViewById<TextView>(R.id.tv_alert_nagative).setOnClickListener(object :
                SingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (popup.isShowing) popup.dismiss()
                    negativeAction?.let {
                        it()
                    }
                }
            })
        }

        popup.setContentView(v)
        // setCanceledOnTouchOutside(true) also sets cancelable back to true inside Dialog. So with
        // transparent set, both outside taps and back close the popup without calling either
        // action, and with it false only the buttons close it.
        popup.setCancelable(false)
        popup.setCanceledOnTouchOutside(transparent)

        popup.window?.let {
            // Removing the window background lets the layout's own rounded or shaped container be
            // the visible edge.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = it.attributes

            /** set width as 85% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()

            /** set dimAmount 0 when set transparent to true */
            if (transparent) layoutParams.dimAmount = 0.0F
        }

        popup.show()
    }
}

/**
 * The same popup as showPopup, plus a coloured part of the message. msgColor is a color resource
 * id resolved with ContextCompat.getColor, and msgColorRange is passed to tvSectionBoldColor as
 * given.
 */
fun Fragment.showPopupWithColorRange(
    title: String = "",
    msg: String = "",
    msgCenter: Boolean = true,
    hideNegative: Boolean = false,
    transparent: Boolean = false,
    positiveTitle: String = "",
    negativeTitle: String = "",
    msgColor: Int? = null,
    msgColorRange: Pair<Int, Int>? = null,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null
) {
    context?.let {
        val v = (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_dialog, null, false)

        val popup = Dialog(it)

        /** set dialog title visibility and content */
        if (TextUtils.isEmpty(title)) v.findViewById<TextView>(R.id.tv_alert_title).visibility =
            View.GONE
        else {
            v.findViewById<TextView>(R.id.tv_alert_title).visibility = View.VISIBLE
            v.findViewById<TextView>(R.id.tv_alert_title).text = title
            if (title == it.getString(R.string.note)) v.findViewById<TextView>(R.id.tv_alert_msg)
                .textSize = 14f
        }

        /** set message gravity based on msgCenter value */
        if (!msgCenter) v.findViewById<TextView>(R.id.tv_alert_msg).gravity =
            Gravity.START or Gravity.CENTER_VERTICAL

        // Both msgColor and msgColorRange are needed, and if either one is null the message is set
        // as plain text.
        if (msgColor != null && msgColorRange != null) {
            val color = ContextCompat.getColor(it, msgColor)
            v.findViewById<TextView>(R.id.tv_alert_msg).text = msg
            v.findViewById<TextView>(R.id.tv_alert_msg).tvSectionBoldColor(
                msg,
                color,
                msgColorRange
            )
        } else {
            //assign string
            v.findViewById<TextView>(R.id.tv_alert_msg).text = msg
        }

        /** set custom positive title */
        if (!TextUtils.isEmpty(positiveTitle)) v.findViewById<TextView>(R.id.tv_alert_positive).text =
            positiveTitle
        /** set positive action */
        v.findViewById<TextView>(R.id.tv_alert_positive).setOnClickListener(object :
            SingleClickListener() {
            override fun onSingleClick(v: View) {
                if (popup.isShowing) popup.dismiss()
                positiveAction?.let { it() }
            }
        })

        if (hideNegative) v.findViewById<ConstraintLayout>(R.id.ll_alert_cancel).visibility =
            View.GONE
        else {
            /** set negative layout visibility */
            v.findViewById<ConstraintLayout>(R.id.ll_alert_cancel).visibility = View.VISIBLE
            /** set custom negative title */
            if (!TextUtils.isEmpty(negativeTitle)) v.findViewById<TextView>(R.id.tv_alert_nagative).text =
                negativeTitle
            /** set negative action */
            v.findViewById<TextView>(R.id.tv_alert_nagative).setOnClickListener(object :
                SingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (popup.isShowing) popup.dismiss()
                    negativeAction?.let { it() }
                }
            })
        }

        popup.setContentView(v)
        popup.setCancelable(false)
        popup.setCanceledOnTouchOutside(transparent)

        popup.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = it.attributes

            /** set width as 85% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()

            /** set dimAmount 0 when set transparent to true */
            if (transparent) layoutParams.dimAmount = 0.0F
        }

        popup.show()
    }
}

/**
 * Shows the view_progress_dialog layout in a popup and records it in progressDialog so that
 * hideProgressPopup can close it from any fragment.
 */
fun Fragment.showProgressPopup(
    transparent: Boolean = false
) {
    // A second call while a popup is tracked does nothing, even from another fragment, and its
    // transparent value is ignored.
    if (progressDialog != null) {
        return
    }
    context?.let {
        val v = (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_progress_dialog, null, false)

        val popup = Dialog(it)

        popup.setContentView(v)
        popup.setCancelable(false)
        // If the user closes this popup through an outside tap or back, the reference stays in
        // progressDialog. Until hideProgressPopup runs, any later showProgressPopup then returns
        // at once.
        popup.setCanceledOnTouchOutside(transparent)

        popup.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = it.attributes

            /** set dimAmount 0 when set transparent to true */
            if (transparent) layoutParams.dimAmount = 0.0F
        }

        // The Dialog is stored before show(), so a hideProgressPopup that runs right after this
        // call finds it.
        progressDialog = popup

        popup.show()
    }

}


/**
 * Closes the tracked progress popup if it is still showing and always clears the reference, so
 * calling it with no popup, or twice in a row, does nothing extra. It does not use the fragment's
 * context.
 */
fun Fragment.hideProgressPopup() {
    progressDialog?.also {
        if (it.isShowing) {
            it.dismissWithCheck()
        }
    }
    // The reference is reset even when the popup was already gone, which lets showProgressPopup
    // create a new one.
    progressDialog = null
}

/** Show coupon message */
fun Fragment.showCouponMessage(
    title: String = "",
    name: String,
    msg: String,
    isUsedCoupon: Boolean,
    positiveTitle: String = "",
    goChargeClicked: () -> Unit
) {
    // Shows a coupon notice with the coupon name coloured. tvGoToCharge dismisses and then calls
    // goChargeClicked, while tvAlertClose only dismisses.
    context?.let {

        //build layout
        val inflater = (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val binding = ViewCouponDialogBinding.inflate(inflater)

        // The title view is touched only when a title is given. With an empty title it keeps
        // whatever visibility the layout declares.
        if (title.isNotEmpty()) binding.apply {
            this.tvCouponTitle.visibility = View.VISIBLE
            this.tvCouponTitle.text = title
        }

        val popup = Dialog(it)
        val color = ContextCompat.getColor(it, R.color.companyColor)
        // The bracketed name is put in front of msg, and the range below covers exactly that
        // prefix. For example, name "A1" gives "[A1]", whose length is 4, so Pair(0, 4) is passed.
        val fullMsg = "[${name}]" + msg

        binding.apply {

            // A used coupon gets a static drawable. Otherwise Glide, bound to this fragment's
            // lifecycle, loads the raw resource into a GifDrawableImageViewTarget and shows
            // gifted_coupon until the load completes.
            if (isUsedCoupon)
                this.couponImg.setImageResource(R.drawable.used_coupon)
            else
                Glide.with(this@showCouponMessage).load(R.raw.coupon_gift)
                    .placeholder(R.drawable.gifted_coupon).into(GifDrawableImageViewTarget(this.couponImg, 1))

            this.tvCouponMsg.tvSectionBoldColor(fullMsg, color, Pair(0, "[${name}]".length))

            this.tvAlertClose.setOnClickListener {
                popup.dismiss()
            }

            if (positiveTitle.isNotEmpty()) this.tvGoToCharge.text = positiveTitle
            this.tvGoToCharge.setOnClickListener {
                // Here dismiss runs before goChargeClicked, whereas showNoCardNoMileagePopup calls
                // its callbacks first.
                popup.dismiss()
                goChargeClicked()
            }
        }


        popup.setContentView(binding.root)
        // Because cancelable is false, neither back nor an outside tap closes it, and only the two
        // buttons do.
        popup.setCancelable(false)

        popup.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = it.attributes

            /** set width as 85% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()
        }

        popup.show()
    }
}

/** Show no card no mileage rule*/
fun Fragment.showNoCardNoMileagePopup(msg: String, goToCharge: () -> Unit, regEasyPay: () -> Unit) {
    // Offers two follow-up buttons under a rule message. Each of these runs its callback before
    // dismissing, and the close icon only dismisses.
    context?.let {

        //build layout
        val inflater = (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val v = inflater.inflate(R.layout.dialog_nocard_nomileage, null, false)
        val popup = Dialog(it)

        v?.let {
            v.findViewById<TextView>(R.id.tvAlertMsg).text = msg

            v.findViewById<ImageView>(R.id.cancelBtn).setOnClickListener {
                popup.dismiss()
            }

            v.findViewById<TextView>(R.id.rechargeBtn).setOnClickListener {
                goToCharge()
                popup.dismiss()
            }

            v.findViewById<TextView>(R.id.easy_pay_reg_btn).setOnClickListener {
                regEasyPay()
                popup.dismiss()
            }
        }

        popup.setContentView(v)
        // Only the three buttons close it, since back and outside taps both need cancelable to be
        // true.
        popup.setCancelable(false)

        popup.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = it.attributes

            /** set width as 85% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()
        }

        popup.show()
    }
}

/** Show error coupon message */
fun Fragment.showErrorCouponMessage(
    errorMsg: String
) {
    // Shows errorMsg wrapped in square brackets, e.g. "expired" becomes "[expired]", above one
    // confirm button that only dismisses.
    context?.let {
        val inflater = (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val binding = ViewCouponErrorDialogBinding.inflate(inflater)
        val popup = Dialog(it)
        binding.apply {
            this.confirmBtn.setOnClickListener {
                popup.dismiss()
            }
            this.errorMsg.text = "[$errorMsg]"
        }

        popup.setContentView(binding.root)
        popup.setCancelable(false)

        popup.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = it.attributes

            /** set width as 85% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()
        }

        popup.show()
    }
}

/** shows precall rule view*/
fun Fragment.showPreDirectCall(
    isCash: Boolean = false,
    requestAmount: String = "",
    mileageAmount: String = "",
    couponName: String = "",
    cardName: String = "",
    rewardMsg: String = "",
    isCustomer: Boolean = true,
    confirmClicked: () -> Unit
) {
    // Summarises a pending request before it is sent. confirmBtn calls confirmClicked and then
    // dismisses, cancelBtn only dismisses, and back or outside taps do nothing because the popup
    // is not cancelable.
    context?.let {
        val inflater = (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val binding = DialogPreDirectCallBinding.inflate(inflater)

        val popup = Dialog(it)
        /** updating UI */
        if (isCash){
            binding.tvTitle.text = "현금 지불 금액"
            binding.tvWarning.visibility = View.GONE
            binding.llPayments.visibility = View.GONE
        }

        // isCustomer decides three sections and the card-type label. llReward can be hidden again
        // below when rewardMsg is empty, so it shows only for a customer with a non-empty reward
        // message.
        binding.llReward.visibility = if (isCustomer) View.VISIBLE else View.GONE
        binding.llChargingView.visibility = if (isCustomer) View.VISIBLE else View.GONE
        binding.llCouponView.visibility = if (isCustomer) View.VISIBLE else View.GONE

        binding.tvCardType.text = if (isCustomer) "결제수단" else "법인후불 결제"

        binding.apply {
            confirmBtn.setOnClickListener {
                confirmClicked()
                popup.dismiss()
            }

            // The warning text is loaded through loadHtml even in cash mode, where tvWarning is
            // hidden.
            tvWarning.loadHtml(R.string.reward_dialog_note)


            cancelBtn.setOnClickListener {
                popup.dismiss()
            }
            // Amounts arrive as preformatted strings and only get the unit suffix appended, so an
            // empty amount shows the suffix alone.
            this.tvRequestAmount.text = "${requestAmount}원"
            this.tvRequestMileage.text = "${mileageAmount}원"
            this.tvRequestCard.text = cardName
            this.tvCouponName.text = couponName

            if (rewardMsg.isEmpty())
                this.llReward.visibility = View.GONE
            else this.tvRewardMsg.text = rewardMsg
        }

        /** updating Dialog */
        popup.setContentView(binding.root)
        popup.setCancelable(false)

        popup.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = it.attributes

            /** set width as 85% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()

        }
        popup.show()
    }
}

/**
 * The same flow as showPopup, but it inflates view_message_dialog, whose views carry differently
 * cased ids. The title, gravity, button, cancel and transparency rules are identical.
 */
fun Fragment.showMsgFocusedPopup(
    title: String = "",
    msg: String = "",
    msgCenter: Boolean = true,
    hideNegative: Boolean = false,
    transparent: Boolean = false,
    positiveTitle: String = "",
    negativeTitle: String = "",
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null
) {
    context?.let {
        val v = (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_message_dialog, null, false)

        val popup = Dialog(it)

        /** set dialog title visibility and content */
        if (TextUtils.isEmpty(title)) v.findViewById<TextView>(R.id.tv_ALert_title).visibility =
            View.GONE
        else {
            v.findViewById<TextView>(R.id.tv_ALert_title).visibility = View.VISIBLE
            v.findViewById<TextView>(R.id.tv_ALert_title).text = title
            if (title == it.getString(R.string.note)) v.findViewById<TextView>(R.id.tv_ALert_msg)
                .textSize = 14f
        }

        /** set message gravity based on msgCenter value */
        if (!msgCenter) v.findViewById<TextView>(R.id.tv_ALert_msg).gravity =
            Gravity.START or Gravity.CENTER_VERTICAL
        v.findViewById<TextView>(R.id.tv_ALert_msg).text = msg

        /** set custom positive title */
        if (!TextUtils.isEmpty(positiveTitle)) v.findViewById<TextView>(R.id.tv_ALert_positive).text =
            positiveTitle
        /** set positive action */
        v.findViewById<TextView>(R.id.tv_ALert_positive).setOnClickListener(object :
            SingleClickListener() {
            override fun onSingleClick(v: View) {
                if (popup.isShowing) popup.dismiss()
                positiveAction?.let {
                    it()
                }
            }
        })

        if (hideNegative) v.findViewById<ConstraintLayout>(R.id.ll_ALert_cancel).visibility =
            View.GONE
        else {
            /** set negative layout visibility */
            v.findViewById<ConstraintLayout>(R.id.ll_ALert_cancel).visibility = View.VISIBLE
            /** set custom negative title */
            if (!TextUtils.isEmpty(negativeTitle)) v.findViewById<TextView>(R.id.tv_ALert_nagative).text =
                negativeTitle
            /** set negative action */
            v.findViewById<TextView>(R.id.tv_ALert_nagative).setOnClickListener(object :
                SingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (popup.isShowing) popup.dismiss()
                    negativeAction?.let {
                        it()
                    }
                }
            })
        }

        popup.setContentView(v)
        popup.setCancelable(false)
        popup.setCanceledOnTouchOutside(transparent)

        popup.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = it.attributes

            /** set width as 85% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()

            /** set dimAmount 0 when set transparent to true */
            if (transparent) layoutParams.dimAmount = 0.0F
        }

        popup.show()
    }
}

/**
 * Edits a phone number with live formatting. Confirm reports an empty string for an empty field,
 * stays open with an error for an invalid number, or reports the stripped number for a valid one.
 */
fun Fragment.showContactSelectDialog(
    withPhoneNumber: String,
    canceled: (() -> Unit)? = null,
    contactSelected: ((String) -> Unit)? = null,
    contactSelectAction: (() -> Unit)? = null
) {
    context?.let { context ->
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogContactSelectBinding.inflate(inflater)
        val popup = Dialog(context)

        binding.apply {
            /** close dialog */
            tvSelectContactCancel.setOnClickListener {
                context.hideKeyboardFrom(popup)
                if (popup.isShowing) popup.dismiss()
                canceled?.let { it() }
            }

            etContactNumber.showKeyboard()

            // Clear error message and format the number when user types
            etContactNumber.addTextChangedListener(object : TextWatcher {
                // Guards against re-entry, because clear() and append() below edit the same
                // Editable and fire afterTextChanged again. While this flag is set, that nested
                // call only clears the status text.
                private var mFormatting = false

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Any edit, including the watcher's own reformat, wipes the error shown after
                    // a failed confirm.
                    tvPhoneNumberStatus.text = ""
                    if (!mFormatting) {
                        mFormatting = true
                        // The whole text is rebuilt from formatPhoneNumber on every edit, not just
                        // the part that changed.
                        val formattedText = s.toString().formatPhoneNumber()
                        s?.clear()
                        s?.append(formattedText)
                        mFormatting = false
                    }
                }
            })


            // This is set after the watcher is attached, so the prefilled number goes through the
            // same formatting.
            etContactNumber.setText(withPhoneNumber)

            /** confirm and close dialog */
            tvSelectContactConfirm.setOnClickListener {
                val number = etContactNumber.text.toString()
                // An empty field counts as an answer: the popup closes and contactSelected
                // receives an empty string.
                if (number.isEmpty()) {
                    context.hideKeyboardFrom(popup)
                    if (popup.isShowing) popup.dismiss()
                    contactSelected?.let { it("") }
                } else {
                    // An invalid number leaves the popup open with the error text, and no callback
                    // runs.
                    if (!number.isValidPhoneNumber())
                        tvPhoneNumberStatus.text = context.getString(R.string.wrong_phone_format)
                    else {
                        context.hideKeyboardFrom(popup)
                        if (popup.isShowing) popup.dismiss()
                        // The value passed on is the result of removeNonDigitChars, not the
                        // formatted text shown in the field.
                        val digits = number.removeNonDigitChars()
                        contactSelected?.let { selectedAction ->
                            selectedAction(digits)
                        }
                    }
                }
            }


            // Closes this popup before contactSelectAction runs, and contactSelected is not called
            // on this path.
            tvPickContact.setOnClickListener {
                if (popup.isShowing) popup.dismiss()
                contactSelectAction?.invoke()
            }

            popup.setContentView(root)
            popup.setCancelable(false)
            // The outside-tap flag also makes the dialog cancelable, so back or an outside tap
            // closes it without calling canceled, contactSelected or contactSelectAction. Only the
            // cancel button reports a cancel.
            popup.setCanceledOnTouchOutside(true)

            popup.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val layoutParams: WindowManager.LayoutParams = window.attributes

                /** set width as 85% of the display size */
                layoutParams.width =
                    (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()
            }

            popup.show()
        }
    }
}

fun Fragment.showMainPopup(
    title: String,
    imgUrl: String,
    hideSelected: (() -> Unit),
    dontShowFor24HoursSelected: (() -> Unit),
    seeDetailsSelected: (() -> Unit)
) {
    // Shows an image from imgUrl with three choices. Each button dismisses the popup if it is
    // showing and then calls its own lambda, and an outside tap or back closes it with no lambda
    // called.
    context?.let {
        val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_main_popup, null, false)
        val popup = Dialog(it)

        Glide.with(it).load(imgUrl).into(view.findViewById<ImageView>(R.id.ivMainPopup))

        view.findViewById<TextView>(R.id.tvMainPopupCancel).setOnClickListener {
            if (popup.isShowing) popup.dismiss()
            hideSelected()
        }

        view.findViewById<TextView>(R.id.tvMainPopupCancelForOneDay).setOnClickListener {
            if (popup.isShowing) popup.dismiss()
            dontShowFor24HoursSelected()
        }

        view.findViewById<TextView>(R.id.tvMainPopupSeeDetails).setOnClickListener {
            if (popup.isShowing) popup.dismiss()
            seeDetailsSelected()
        }

        popup.setContentView(view)
        popup.setCancelable(false)
        popup.setCanceledOnTouchOutside(true)

        popup.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = it.attributes

            /** set width as 85% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()
        }

        popup.show()
    }
}

/** Guide view pager popUp */
fun Fragment.showGuidePopup(
    resources: AppResources,
    doNotShowForAWeek: () -> Unit,
    onDismiss: () -> Unit
) {
    // Pages through guide images in a ViewPager2. The close, one-week and finish paths each call
    // onDismiss once, and only the one-week path also calls doNotShowForAWeek.
    context?.let {
        val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogGuidePopupBinding.inflate(inflater)
        val popup = Dialog(it)
        val guideViewPager = binding.guidePager
        val tabLayout = binding.pagerIndicator

        binding.apply {
            tvGuidePopupCancel.setOnClickListener {
                // onDismiss runs only if the popup was still showing, so a repeat tap after
                // closing does not report twice. dismiss() itself does not fire the cancel
                // listener set below.
                if (popup.isShowing) {
                    popup.dismiss()
                    onDismiss()
                }
            }

            tvGuidePopupCancelForOneWeek.setOnClickListener {
                if (popup.isShowing) {
                    popup.dismiss()
                    onDismiss()
                }
                // This is called outside the isShowing check, so the one-week choice is reported
                // on every tap of this button.
                doNotShowForAWeek()
            }

            nextBtn.setOnClickListener {
                // Pages are numbered from 0. With a guideImageCount of 3 the button moves from
                // page 0 to 1 to 2, and a tap on page 2 closes the popup. With a count of 0 or 1,
                // the first tap closes it.
                if (guideViewPager.currentItem < resources.guideImageCount - 1) {
                    guideViewPager.setCurrentItem(guideViewPager.currentItem + 1, true)
                } else {
                    if (popup.isShowing) {
                        popup.dismiss()
                        onDismiss()
                    }
                }
            }

            //Guide View Pager Setting
            guideViewPager.adapter = GuidePopupAdapter(resources)
            // The mediator only links the tab indicators to the pages. Its configure callback logs
            // the position and sets no tab text or icon.
            TabLayoutMediator(
                tabLayout,
                guideViewPager
            ) { _, position -> Log.d("GuidePopup", position.toString()) }.attach()

            guideViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // position is the page at the left edge while scrolling. So the button takes
                    // the last-page background and label once the last page settles, and switches
                    // back as soon as a drag back from the last page starts.
                    if (position == resources.guideImageCount - 1) {
                        binding.nextBtn.background =
                            ContextCompat.getDrawable(it, R.drawable.guide_last_page_tv_bg)
                        binding.nextBtn.text = "완료"
                    } else {
                        binding.nextBtn.background =
                            ContextCompat.getDrawable(it, R.drawable.guide_tv_bg)
                        binding.nextBtn.text = "다음"
                    }
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            })

            popup.setContentView(root)
            popup.setCancelable(false)
            // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so back and
            // outside taps go through the cancel listener below.
            popup.setCanceledOnTouchOutside(true)
            // Closed by an outside tap or back, the caller hears of it as from the close buttons.
            popup.setOnCancelListener { onDismiss() }

            popup.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val layoutParams: WindowManager.LayoutParams = window.attributes

                /** set width as 85% of the display size */
                layoutParams.width =
                    (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()
            }

            popup.show()
        }
    }
}

/** Initial popUp */
fun Fragment.showInitialPopup(
    resources: AppResources,
    doNotShowForAWeek: () -> Unit,
    cancelClicked: () -> Unit,
    showCoffeeCoupon: () -> Unit
) {
    // A full-screen white intro popup. The week button reports the choice and then dismisses,
    // cancel dismisses and then reports, and the coupon image reports at most once.
    context?.let { context ->
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogInitialPopupBinding.inflate(inflater)
        val popup = Dialog(context)

        Glide.with(context).load(resources.introUrl).into(binding.mainInitImg)

        // The banner loads only for a non-empty URL. With an empty one, ivCoffeeCoupon keeps its
        // layout content.
        if (resources.introBannerUrl.isNotEmpty()) {
            Glide.with(context).load(resources.introBannerUrl).into(binding.ivCoffeeCoupon)
        }

        binding.apply {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and colour names such as red. It throws
            // IllegalArgumentException for a string such as "#12", and that throw would leave this
            // function before show().
            bottomView.setBackgroundColor(Color.parseColor(resources.introBgColor))
            tvNotToSeeForAWeek.setOnClickListener {
                doNotShowForAWeek()
                popup.dismiss()
            }
            tvCancelPopup.setOnClickListener {
                popup.dismiss()
                cancelClicked()
            }
            coffeeCouponImg.setOnClickListener {
                // The view hides itself before calling showCoffeeCoupon, so the visibility check
                // blocks any later click from reaching the callback.
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.INVISIBLE
                    showCoffeeCoupon()
                    popup.dismiss()
                }
            }
        }

        popup.apply {
            setContentView(binding.root)
            setCancelable(false)
            // The window fills the screen, so there is no outside area. In practice this lets back
            // close the popup without calling any of the three lambdas.
            setCanceledOnTouchOutside(true)

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.WHITE))
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }

            show()
        }
    }
}

/** Pricing criteria information popUp */
fun Fragment.showPricingCriteriaPopup() {
    // Shows static criteria content. The single button, back or an outside tap closes it, and
    // nothing is reported.
    context?.let {
        val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogCriteriaInformationBinding.inflate(inflater)
        val popup = Dialog(it)
        binding.tvAlertPositive.setOnClickListener {
            if (popup.isShowing) popup.dismiss()
        }

        popup.setContentView(binding.root)
        popup.setCancelable(false)
        popup.setCanceledOnTouchOutside(true)

        popup.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = window.attributes

            /** set width as 85% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()
        }

        popup.show()
    }
}

/**
 * Shows a full-screen notice and returns the Dialog so the caller decides when to close it, since
 * refresh does not. It returns null without a context.
 */
fun Fragment.showServerDownPopUp(refresh: () -> Unit): Dialog? {
    context?.let { context ->
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogServerDownBinding.inflate(inflater)
        val dialog = Dialog(context)

        binding.apply {
            // Dismisses before launching ACTION_DIAL, which opens the dialer with the number
            // filled in but does not place the call, so no call permission is needed.
            callBtn.setSingleSetClickListener {
                dialog.dismiss()
                val intent = Intent()
                intent.data = Uri.parse("tel:" + "0000-0000")
                intent.action = Intent.ACTION_DIAL
                context.startActivity(intent)
            }

            // Refresh leaves the dialog open, and the caller closes it through the returned
            // reference.
            refreshBtn.setSingleSetClickListener {
                refresh()
            }

            // Cancelable stays at the Dialog default of true, so back can close this popup without
            // calling refresh.
            dialog.setContentView(root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog.show()
        }
        return dialog
    }
    return null
}

fun Fragment.callPhonePopUp(
    onCall: () -> Unit,
    onDismiss: () -> Unit
) {
    // Asks the user to confirm a call. Every way it closes, including the call button, ends in the
    // dismiss listener, so onDismiss runs once per popup, and after onCall when the call button is
    // used.
    context?.let {

        val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogPhoneCallBinding.inflate(inflater)
        val popup = Dialog(it)

        binding.apply {
            closeBtn.setOnClickListener {
                popup.dismiss()
            }

            callBtn.setOnClickListener {
                onCall()
                popup.dismiss()
            }
        }

        // The listener is registered before show(), so a close by back also reaches onDismiss.
        popup.setOnDismissListener {
            onDismiss()
        }

        popup.setContentView(binding.root)
        popup.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Cancelable is set inside the window block, so back closes the popup as well and,
            // through the dismiss listener, calls onDismiss.
            popup.setCancelable(true)
            val layoutParams: WindowManager.LayoutParams = window.attributes
            /** set width as 85% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()
        }
        popup.show()
    }
}

fun Fragment.preJustDoDirectCallPopUp(
    startAddress: String,
    destAddress: String,
    distance: String,
    isCustomer: Boolean,
    cardName: String,
    standardPrice: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
){
    // Shows the start and destination addresses, distance, payment label and price. onConfirm runs
    // before dismiss, and the dismiss listener makes onDismiss follow every close, confirm
    // included.
    context?.let { context ->
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialodPreJustDoDirectCallBinding.inflate(inflater)
        val popup = Dialog(context)

        binding.tvStartAddress.text = startAddress
        binding.tvDestAddress.text = destAddress
        binding.tvDistance.text = distance
        // For a non-customer, both payment lines use fixed texts and cardName is not shown.
        binding.tvPaymentType.text = if (isCustomer) "간편결제 카드" else "결제 수단"
        binding.tvCardName.text = if (isCustomer) cardName else "법인 후불"
        binding.tvStandardPrice.text = standardPrice

        popup.setOnDismissListener {
            onDismiss()
        }

        binding.closeBtn.setOnClickListener {
            popup.dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            onConfirm()
            popup.dismiss()
        }

        popup.setContentView(binding.root)
        popup.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Both cancel flags are applied only when the dialog has a window. Outside taps and
            // back then close it and reach onDismiss.
            popup.setCanceledOnTouchOutside(true)
            popup.setCancelable(true)
            val layoutParams: WindowManager.LayoutParams = window.attributes
            /** set width as 85% of the display size */
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.85F).toInt()
        }
        popup.show()
    }
}

/**
 * Passes amount, the callback and the bounds to a new BottomSheetDialog. It is shown on this
 * fragment's childFragmentManager under the tag "bottom_popup", so it belongs to this fragment,
 * and the defaults give a range of 0 to 999.
 */
fun Fragment.showAmountEditingPopup(
    amount: Int = 0,
    changedAmount: ((Int) -> Unit),
    maxAmount: Int = 999,
    minAmount: Int = 0
) {
    context?.let {
        val bottomSheetDialog =
            BottomSheetDialog(
                amount,
                changedAmount,
                maxAmount,
                minAmount
            )
        if (!bottomSheetDialog.isAdded)
            bottomSheetDialog.show(childFragmentManager, "bottom_popup")
    }
}
