/*
 * Reads incoming SMS broadcasts, rebuilds each message from its PDUs, and forwards every bracketed
 * numeric code found in messages from one sender as a new broadcast. Each match sends its own
 * broadcast, so two bracketed codes in a message send two.
 */
package com.altarel.hdm.util.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage

import com.altarel.hdm.base.BaseAppConsts

import java.util.regex.Pattern

class SmsReceiver : BroadcastReceiver() {
    private val SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED"
    private val TAG: String = javaClass.simpleName
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SMS_RECEIVED) {
            val bundle = intent.extras
            // The "pdus" extra holds one raw PDU per message part. A missing bundle or key gives
            // null, and nothing is done.
            val pdus = bundle?.get("pdus") as Array<Any>?
            if (pdus != null && pdus.isNotEmpty()) {
                pdus.forEach { pdu ->
                    val message: SmsMessage = SmsMessage.createFromPdu(pdu as ByteArray)
                    val messageBody = message.messageBody.toString()
                    // A null sender becomes empty, which never contains the number, so that
                    // message is skipped.
                    val messageFrom = message.originatingAddress ?: ""
                    // Only messages from the OTP sender number are scanned for a bracketed code
                    if(messageFrom.contains("15550100")){
                        // Group 1 captures only the digits inside the brackets. For example, "Code
                        // [4821]" yields "4821".
                        val pattern = Pattern.compile("\\[([0-9]+)]")
                        val matcher = pattern.matcher(messageBody)
                        while (matcher.find()) {
                            val otp = matcher.group(1) ?: ""
                            if (otp.isNotEmpty()){
                                val intentOTP = Intent()
                                with(intentOTP) {
                                    action = BaseAppConsts.SMS_SEND_ACTION
                                    // Setting the package limits delivery to receivers in this
                                    // app.
                                    `package` = context.packageName
                                    putExtra(BaseAppConsts.SMS_OTP, otp)
                                }
                                context.sendBroadcast(intentOTP)
                            }
                        }
                    }
                 }
            }
        }
    }
}
