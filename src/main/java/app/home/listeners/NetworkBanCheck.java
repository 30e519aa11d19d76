/*
 * Records network identifiers for the current user and watches them against block lists. The
 * callback value, as a string, is stored as ip, and the wlan0 hardware address is stored as mac1,
 * both under TechnicalUserDetails/<user id>. Dots are replaced with underscores because Firebase
 * keys may not contain '.'. Persistent listeners on BlockedIPs/<ip> and, when an address was
 * found, BlockedMACs/<mac> show the ban dialog and close the task on OK or after 10 seconds.
 * Because the listeners stay attached, a block added later also takes effect.
 */
package app.home.listeners;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

import java.net.NetworkInterface;
import java.util.Collections;

import app.callbacks.SimpleCallback2;

public final class NetworkBanCheck extends SimpleCallback2 {
    public final Home home;

    public NetworkBanCheck(Home home) {
        this.home = home;
    }

    @Override // app.callbacks.SimpleCallback2
    public final void einfachesCallback(Object obj) {
        String obj2 = obj.toString();
        // Stays empty when there is no wlan0 interface, when it has no hardware address, or when
        // enumeration throws. An empty value skips both the mac1 write and the BlockedMACs check.
        String str = "";
        // MAC address of wlan0 as colon-separated hex bytes
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0, in any letter case, is used.
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                // A null address ends the search with str still empty.
                if (hardwareAddress == null) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : hardwareAddress) {
                    // Masking with 255 maps the signed byte into 0..255, so byte -1 becomes ff
                    // rather than ffffffff.
                    String hexString = Integer.toHexString(b & 255);
                    // Pads single digits so every byte takes two characters, for example 10
                    // becomes 0a.
                    if (hexString.length() == 1) {
                        hexString = "0".concat(hexString);
                    }
                    sb.append(hexString.concat(":"));
                }
                // Drops the trailing colon, giving the form aa:bb:cc:dd:ee:ff. The length check
                // keeps deleteCharAt from running on an empty builder.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                str = sb.toString();
                break;
            }
        } catch (Exception unused) {
        }
        // Both strings become child keys below, so they must not contain '.'.
        final String replace = obj2.replace(".", "_");
        final String replace2 = str.replace(".", "_");
        DatabaseReference databaseRoot = Home.getDatabaseRoot();
        if (!TextUtils.isEmpty(replace2)) {
            // Each write has its own try, so a failing write stops neither the other write nor the
            // block-list checks.
            try {
                databaseRoot.child("TechnicalUserDetails").child(Home.getCurrentUserId()).child("mac1").setValue(replace2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(replace)) {
            try {
                databaseRoot.child("TechnicalUserDetails").child(Home.getCurrentUserId()).child("ip").setValue(replace);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Unlike the writes, this call is outside any try, so an exception here propagates to the
        // caller.
        Home.getDatabaseRoot().child("BlockedIPs").child(replace).addValueEventListener(new ValueEventListener() {
            @Override // com.google.firebase.database.ValueEventListener
            public final void onCancelled(DatabaseError databaseError) {
                System.err.println("Listener was cancelled");
            }

            @Override // com.google.firebase.database.ValueEventListener
            public final void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // Same ban flow as BannedListener, with the IP/MAC message: OK or the
                    // 10-second timer ends the task.
                    DialogOneButton dialogOneButton = new DialogOneButton(NetworkBanCheck.this.home, NetworkBanCheck.this.home.getString(R.string.YouAreBanned_ip_mac), "", NetworkBanCheck.this.home.getString(R.string.ok_caps), new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view) {
                            NetworkBanCheck.this.home.finishAndRemoveTask();
                        }
                    }, false);
                    dialogOneButton.createAndShow();
                    new Handler().postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            NetworkBanCheck.this.home.finishAndRemoveTask();
                        }
                    }, 10000);
                }
            }
        });
        // Only attached when a hardware address was found, so devices without one are checked by
        // IP alone.
        if (!TextUtils.isEmpty(replace2)) {
            Home.getDatabaseRoot().child("BlockedMACs").child(replace2).addValueEventListener(new ValueEventListener() {
                @Override // com.google.firebase.database.ValueEventListener
                public final void onCancelled(DatabaseError databaseError) {
                    System.err.println("Listener was cancelled");
                }

                @Override // com.google.firebase.database.ValueEventListener
                public final void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        DialogOneButton dialogOneButton = new DialogOneButton(NetworkBanCheck.this.home, NetworkBanCheck.this.home.getString(R.string.YouAreBanned_ip_mac), "", NetworkBanCheck.this.home.getString(R.string.ok_caps), new View.OnClickListener() {
                            @Override // android.view.View.OnClickListener
                            public final void onClick(View view) {
                                NetworkBanCheck.this.home.finishAndRemoveTask();
                            }
                        }, false);
                        dialogOneButton.createAndShow();
                        new Handler().postDelayed(new Runnable() {
                            @Override // java.lang.Runnable
                            public final void run() {
                                NetworkBanCheck.this.home.finishAndRemoveTask();
                            }
                        }, 10000);
                    }
                }
            });
        }
    }
}
