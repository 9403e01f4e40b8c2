/*
 * Maps numeric firmware status codes to named states; no constant uses 7 or 8.
 */
package com.dradalor.networkclient.discoveryhelper;

public enum FirmwareStatusEnum {
    InternalError(-1),
    Rebooting(0),
    NoUpdate(1),
    Installing(2),
    InstallFailed(3),
    PostInstall(4),
    UpgradeSuccess(5),
    UpgradeFailed(6),
    InvalidFwServerUrl(9),
    CheckingUpdate(10),
    StartingFirmwareUpgrade(11);

    final int mStatusCode;

    FirmwareStatusEnum(int statusCode) {
        this.mStatusCode = statusCode;
    }

    public int getValue() {
        return mStatusCode;
    }

    /**
     * Scans every constant in turn; an unmatched code such as 7 returns null, which callers must
     * handle.
     */
    public static FirmwareStatusEnum getStatus(int statusCode) {
        for (FirmwareStatusEnum status : FirmwareStatusEnum.values()) {
            if (statusCode == status.getValue()) {
                return status;
            }
        }
        return null;
    }
}
