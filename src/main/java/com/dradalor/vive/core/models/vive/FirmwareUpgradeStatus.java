/*
 * Maps status strings from the upgrade process onto a fixed set of stages, and tells which stages
 * mean an upgrade is still running.
 */
package com.dradalor.vive.core.models.vive;

public enum FirmwareUpgradeStatus {
    Error,
    NoUpdate,
    Uploading,
    Validating,
    Installing,
    Rebooting,
    ErrorValidating,
    ErrorInstalling,
    Success,
    Failed;

    /**
     * Any string not listed keeps the default Error, as does "FirmwareUpgradeError"; for example
     * "InProgress:FirmwareCheck" yields Validating, while "Completed:Unknown" yields Error. A null
     * status throws NullPointerException, as any switch on a null String does.
     */
    public static FirmwareUpgradeStatus getValueOf(String status) {
        FirmwareUpgradeStatus result = FirmwareUpgradeStatus.Error;
        switch(status) {
            case "Completed:NoUpdate":
                result = NoUpdate;
                break;
            case "Uploading":
                result = Uploading;
                break;
            case "InProgress:FirmwareCheck":
                result = Validating;
                break;
            case "Error:FirmwareCheck":
                result = ErrorValidating;
                break;
            case "InProgress:FirmwareInstallation":
                result = Installing;
                break;
            case "Error:FirmwareInstallation":
                result = ErrorInstalling;
                break;
            case "Completed:UpgradeSuccess":
                result = Success;
                break;
            case "Error:UpgradeFailed":
                result = Failed;
                break;
            case "InProgress:Rebooting":
                result = Rebooting;
                break;
            case "FirmwareUpgradeError":
                result = FirmwareUpgradeStatus.Error;
                break;
        }
        return result;
    }

    /**
     * True only for the four in-between stages; NoUpdate, Success, Failed and all error values
     * count as finished, and null gives false.
     */
    public static boolean isFirmwareUpgradeInProgress(FirmwareUpgradeStatus status) {
        return status == Uploading || status == Validating || status == Installing || status == Rebooting;
    }
}
