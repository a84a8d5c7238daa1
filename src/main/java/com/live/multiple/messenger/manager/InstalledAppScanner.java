/*
 * Finds which packages from a fixed list are installed, working on a background thread, and hands
 * the results back through a Handler. scan walks MESSENGER_PACKAGES in order, asks the package
 * manager about each one and builds an AppInfo for every installed package. The finished list is
 * posted as a single callback. The Handler is created when the scanner is constructed, so the
 * callback runs on the constructing thread's looper.
 */
package com.live.multiple.messenger.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.live.multiple.messenger.model.AppInfo;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Implementing AppListCallback lets this class use its nested ListLoadedListener without
 * qualifying the name.
 */
public class InstalledAppScanner implements AppListCallback {

    /**
     * A getPackageInfo lookup succeeds only for installed packages. A NameNotFoundException is
     * printed and the method returns false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        PackageInfo information = null;
        try {
            information = context.getPackageManager().getPackageInfo(packageName, 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return information != null;
    }

    /**
     * Packages are checked in array order, and that order also sets the order of the scan's result
     * list.
     */
    private static final String[] MESSENGER_PACKAGES = {
            "om.google.android.apps.fireball",
            "im.allo",
            "com.google.android.apps.tachyon",
            "om.glidetalk.glideapp",
            "com.android.mms",
            "com.android.email",
            "com.android.sms",
            "com.sec.chaton",
            "com.google.android.gm",
            "com.jb.gosms",
            "com.jb.gosms.aemoji",
            "com.jb.gosmspro.theme.go",
            "com.jb.gosms.plugin.gochat",
            "com.google.android.talk",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.google.android.apps.messaging",
            "com.whatsapp",
            "com.aleskovacic.messenger",
            "org.telegram.messenger",
            "com.snapchat.android",
            "com.woow.talk",
            "com.bsb.hike",
            "com.imo.android.imoim",
            "com.kakao.talk",
            "jp.naver.line.android",
            "com.yahoo.mobile.client.android.im",
            "com.nimbuzz",
            "kik.android",
            "com.instanza.baba",
            "com.sgiggle.production",
            "com.icq.mobile.client",
            "ru.mail",
            "org.telegram.messenger.erick",
            "com.bbm",
            "com.skype.raider",
            "com.viber.voip",
            "com.tencent.mm",
            "com.igg.android.linkmessenger",
            "com.calea.echo",
            "org.thoughtcrime.securesms",
            "com.truecaller.messenger",
            "ironroad.vms",
            "org.telegram.plus",
            "com.xiaomi.channel",
            "org.kontalk",
            "com.gmessenger.gmessenger",
            "com.invi.android",
            "org.getgemsmessenger.app",
            "com.halici.pyramid",
            "com.smartvia.match_chn",
            "ms.blabber.messenger",
            "de.shapeservices.impluslite",
            "com.clipdis.clipdisformessenger",
            "com.vapc.squre",
            "com.upwork.android",
            "dev.de.dpag.simsme",
            "com.path.paperboy",
            "im.fsn.messenger",
            "com.ansa.messenger",
            "com.reelmessenger",
            "com.turkcell.bip",
            "kr.co.tictocplus",
            "com.learnanything.classmessenger",
            "com.keechat.client",
            "com.appredeem.smugchat",
            "ch.threema.app",
            "com.invi.messenger",
            "com.viettel.mocha.app",
            "com.vipole.client",
            "com.zohib.android",
            "org.apache.android.xmpp",
            "com.me.xapp.product.xface",
            "com.hipchat",
            "com.getflow.chat",
            "com.fourtalk.im",
            "com.abewy.android.apps.klyph.messenger",
            "com.liquable.nemo",
            "sg.bigo",
            "lifeisbetteron.com",
            "com.jott.android.jottmessenger",
            "com.unearby.sayhi",
            "com.myyearbook.m",
            "com.jnj.mocospace.android",
            "net.lovoo.android",
            "com.badoo.mobile",
            "com.voyager.babble",
            "im.dasher",
            "com.gowiper.android",
            "com.moez.QKSMS",
            "com.hejjo.app",
            "com.omtech.uandme",
            "com.cyberlink.U",
            "ru.st1ng.vk",
            "com.chikka.gero",
            "com.textmeinc.textme",
            "free.text.sms",
            "com.mplusapp",
            "com.palringo.android",
            "co.inbox.messenger",
            "com.glidetalk.glideapp",
            "com.rounds.android",
            "com.catfiz",
            "air.com.bilye.b_messenger_lite",
            "com.voxofon",
            "com.oovoo",
            "com.tuenti.messenger",
            "com.litebig.messenger",
            "mic.messenger.im",
            "com.rokoroku.lolmessengerv2",
            "com.azarlive.android",
            "com.beetalk",
            "com.minus.android",
            "com.chopchat.mobile",
            "com.tencent.mobileqqi",
            "com.alibaba.android.rimet",
            "com.hellochat.android",
            "com.tencent.tim"
    };

    /**
     * The no-argument Handler binds to the current thread's Looper, so the scanner must be
     * constructed on a thread that has one, such as the main thread; otherwise construction
     * throws.
     */
    private Handler handler = new Handler();

    public void scan(final Context context, final ListLoadedListener listener) {
        // The worker thread keeps only a weak reference to the context, so a scan that is still
        // running does not by itself keep an activity alive.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each scan builds its own list, so scans running at the same time do not share
                // results.
                final LinkedList<AppInfo> apps = new LinkedList<>();
                for (String packageName : MESSENGER_PACKAGES) {
                    if (InstalledAppScanner.isInstalled(contextRef.get(),packageName)) {
                        // For each installed package, fromPackage looks the package up again and
                        // loads its label and icon.
                        apps.add(AppInfo.fromPackage(contextRef.get(),packageName));
                    }
                }
                // Posting delivers the whole list in one call on the Handler's thread. If that is
                // the main thread, the listener may touch views.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is called once per scan, with an empty list when none of
                        // the packages is installed.
                        listener.onLoaded(apps);
                    }
                });
            }
        }).start();
    }
}
