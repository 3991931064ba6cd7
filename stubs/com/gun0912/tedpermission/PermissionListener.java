// Stand-in for TedPermission 2.x (gun0912), which the registry does not serve: it hands on to the platform permission check and request.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
