/*
 * Turns an incoming SMS broadcast into local "otp" broadcasts. It decodes each PDU in the "pdus"
 * extra, appends that PDU's body plus a CRLF to a running string, and after each part sends the
 * string so far under the "message" extra through LocalBroadcastManager. A listener for "otp" in
 * the same process therefore gets one broadcast per part, and the last one holds the whole text.
 */
package com.selteza.wbmdtcl.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class IncomingSMSReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle;
        String strMessage = "";

        if (intent.getExtras() != null) {
            bundle = intent.getExtras();
            // Each element is the raw byte array of one message part, decoded in order below.
            Object[] smsBundle = (Object[]) bundle.get("pdus");
            SmsMessage[] smsMessages = new SmsMessage[smsBundle.length];

            for (int i = 0; i < smsMessages.length; i++) {
                smsMessages[i] = SmsMessage.createFromPdu((byte[]) smsBundle[i]);
                // The text keeps growing across iterations, so the nth broadcast carries parts 1
                // to n joined by CRLF.
                strMessage += smsMessages[i].getMessageBody().toString();
                strMessage += "\r\n";

                String sender = smsMessages[i].getOriginatingAddress();

                //Pass the message text to interface
                Intent broadCastIntent = new Intent("otp");
                //Set the data for pass as an extra with intent
                broadCastIntent.putExtra("message", strMessage);

                LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(broadCastIntent);
            }
        }
    }
}
