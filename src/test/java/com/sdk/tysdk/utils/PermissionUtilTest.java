/*
 * Pins down how PermissionUtil behaves under Robolectric. Each check follows the permissions
 * granted on the application shadow, and each request reaches the activity with the caller's
 * request code. check30 opens the all-files-access settings page while that app op is refused, and
 * getImeil returns the pseudo ID. Every test gets its own activity from setUp, and the helper at
 * the end sets the all-files-access mode for this app's uid and package.
 */
package com.sdk.tysdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {
    private Activity act;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void checksFollowTheGrantOfEachPermission() {
        // A null context makes every check false rather than throwing.
        assertFalse(PermissionUtil.canCAMERA(null));
        assertFalse(PermissionUtil.canREAD_WRITE(null));
        assertFalse(PermissionUtil.canREAD_EXTERNAL(null));
        assertFalse(PermissionUtil.canWRITE_EXTERNAL(null));

        assertFalse(PermissionUtil.canCAMERA(act));
        assertFalse(PermissionUtil.canREAD_EXTERNAL(act));
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(PermissionUtil.canCAMERA(act));
        assertTrue(PermissionUtil.canREAD_EXTERNAL(act));
        // Read alone is not enough for canREAD_WRITE, which turns true only once
        // WRITE_EXTERNAL_STORAGE is granted as well.
        assertFalse(PermissionUtil.canREAD_WRITE(act));
        assertFalse(PermissionUtil.canWRITE_EXTERNAL(act));
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(PermissionUtil.canREAD_WRITE(act));
        assertTrue(PermissionUtil.canWRITE_EXTERNAL(act));
    }

    @Test
    public void appTargetingBelowAndroid6IsNotAskedOrChecked() {
        // With a target of 22, below 23, the camera check passes with no grant, and the request
        // never reaches the activity.
        act.getApplicationInfo().targetSdkVersion = 22;
        assertTrue(PermissionUtil.canCAMERA(act));
        PermissionUtil.requestPermissions_CAMERA(act, 3);
        assertNull(shadowOf(act).getLastRequestedPermission());
    }

    @Test
    public void requestsAskForThePermissionsWithTheCallersCode() {
        // Requests with a null activity are dropped without an exception and leave nothing
        // recorded.
        PermissionUtil.requestPermissions_CAMERA(null, 1);
        PermissionUtil.requestPermissions_EXTERNAL_STORAGE(null, 1);
        assertNull(shadowOf(act).getLastRequestedPermission());

        PermissionUtil.requestPermissions_CAMERA(act, 7);
        ShadowActivity.PermissionsRequest req = shadowOf(act).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, req.requestedPermissions);
        assertEquals(7, req.requestCode);

        PermissionUtil.requestPermissions_EXTERNAL_STORAGE(act, 9);
        req = shadowOf(act).getLastRequestedPermission();
        // Both storage permissions go in one request, READ before WRITE, and assertArrayEquals
        // checks that order too.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, req.requestedPermissions);
        assertEquals(9, req.requestCode);
    }

    @Test
    public void check30OpensAllFilesAccessUntilGranted() {
        ShadowEnvironment.addExternalDir("sdcard");
        // Refusing all-files access forces check30 to send the user to settings.
        setAllFilesAccess(AppOpsManager.MODE_ERRORED);
        assertFalse(PermissionUtil.check30(act, "page"));
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.getAction());
        // The settings intent targets this app through a package: URI built from its own package
        // name.
        assertEquals("package:" + act.getPackageName(), started.getDataString());

        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        assertTrue(PermissionUtil.check30(act));
        // getNextStartedActivity already took the earlier intent, so null here means the granted
        // check started nothing new.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void imeiOnAndroid6IsThePseudoId() {
        String id = PermissionUtil.getImeil(act);
        assertEquals(PermissionUtil.getUniquePsuedoID(), id);
        // Round-tripping through UUID.fromString proves the ID is in canonical lowercase,
        // hyphenated UUID form. Any other form would either throw or come back with a different
        // toString.
        assertEquals(id, UUID.fromString(id).toString());
    }

    private void setAllFilesAccess(int mode) {
        shadowOf(act.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), act.getPackageName(), mode);
    }
}
