/*
 * Holds the fixed text strings for analytics: event names, the attribute keys attached to events,
 * the allowed attribute values, and user-profile property names, grouped under comment headers by
 * feature area. Every member is a public static final String set from a literal, so each one is a
 * compile-time constant that callers read statically, with no instance needed. There are no
 * methods, no mutable state and no required call order. The only contract is the exact text of
 * each value, because that text, not the Java identifier, is what leaves this class. Several
 * distinct constants share identical values; each such case is noted below.
 */
package com.dradalor.analyticslib.constants;

/**
 * Each field is a constant expression, so javac copies its value into every class that reads it.
 * Editing a value here has no effect on dependents that were already compiled until they are
 * rebuilt, so rebuild every module that references these fields along with this one. These
 * constants can also serve directly as case labels in a switch over a String.
 */
public class AnalyticConstants {

    // List of Events
    public static final String MANUAL_SCENE_ADDED = "Manual Scene Added";
    /**
     * String.equals compares exactly and is case-sensitive, so "Manual Scene Deleted" and "manual
     * scene deleted" would count as two different names. When editing any value in this class,
     * keep its casing, spacing and punctuation exactly as they are, or the result is a new name
     * rather than a renamed one.
     */
    public static final String MANUAL_SCENE_DELETED = "Manual Scene Deleted";
    public static final String MANUAL_SCENE_EDITED = "Manual Scene Edited";
    public static final String XIVELY_UPDATE_COMPLETED = "Xively NG update completed";
    public static final String APP_NOTIFICATION_CREATED = "App Notification Created";
    public static final String DEVICE_ADDED = "Device Added";
    /**
     * This name and the next both begin with "FW update" and differ only in the screen word, so a
     * startsWith("FW update") check matches both and nothing else in this class.
     */
    public static final String EVENT_FW_UPDATE_TROUBLESHOOTING_SCREEN_LOADED = "FW update Troubleshooting screen loaded";
    public static final String EVENT_FW_UPDATE_REPLACEMENT_SCREEN_LOADED = "FW update Replacement screen loaded";
    public static final String EVENT_SPLASH_DEAD = "Splash dead while app running";
    public static final String VOICE_CONFIGURED_BUTTON_DETAIL = "Voice Configured Button Detail";
    /**
     * Unlike the full-sentence event names around them, this value and the four after it are short
     * generic words such as "Light" and "Fan". On their own they do not say which feature produced
     * them.
     */
    public static final String VOICE_CONFIGURED_ALIAS_USED = "Alias Used";
    public static final String VOICE_CONFIGURED_BUTTON_CONSIST_LIGHT = "Light";
    public static final String VOICE_CONFIGURED_BUTTON_CONSIST_SHADE = "Shade";
    public static final String VOICE_CONFIGURED_BUTTON_CONSIST_FAN = "Fan";
    public static final String VOICE_CONFIGURED_BUTTON_CONSIST_MISC_ZONE = "Misc Zones";
    public static final String VOICE_SCENE_DETAIL = "Voice Scene Detail";
    public static final String VOICE_CONFIGURED_SCENE_AREA_NAME = "Area Name";
    public static final String VOICE_CONFIGURED_SCENE_ENGRAVING = "Engraving";
    /**
     * This has the same text as ATTR_BUTTON_NAME. Equal literals resolve to one interned String,
     * so equals and even == treat the two as the same key. For example, putting "A" under this
     * constant and then "B" under ATTR_BUTTON_NAME into one map leaves a single entry holding "B".
     */
    public static final String VOICE_CONFIGURED_BUTTON_NAME = "Button Name";
    public static final String PROFILE_VOICE_IMPORT_FAVORITES = "Voice Import Favorites";
    public static final String PROFILE_VOICE_CONFIGURED_ALEXA_PAIRED = "Voice Alias Configured And Alexa Paired";
    public static final String PROFILE_VOICE_CONFIGURED_ALEXA_NOT_PAIRED = "Voice Alias Configured But Alexa Not Paired";
    public static final String PROFILE_VOICE_EXPOSED_SCENES = "Voice Scenes Exposed for Configuration";
    public static final String PROFILE_VOICE_NON_ELIGIBLE_SCENE_CONFIG_ATTEMPTED = "Voice Non Eligible Scene Config Attempted";
    public static final String PROFILE_VOICE_HELP_SECTION = "Voice Help Section";
    public static final String VOICE_ALIAS_CONFIGURATION_ERROR = "Voice Alias Configuration Error";
    /**
     * The key is title-case "Error Type", while ATTR_TYPE further down is lowercase "type".
     * Because matching is case-sensitive, the two are separate keys.
     */
    public static final String VOICE_ALIAS_CONFIGURATION_ERROR_TYPE = "Error Type";
    public static final String EVENT_ADD_NEW_HOME = "Add New Home Clicked";
    public static final String EVENT_CCT_SLIDER_DRAGGED = "Light CCT slider dragged";
    public static final String EVENT_CCT_VIEW_OPENED = "Light CCT view opened";
    public static final String EVENT_COLOR_SLIDER_DRAGGED = "Light color slider dragged";
    public static final String EVENT_COLOR_VIEW_OPENED = "Light color view opened";
    public static final String EVENT_KETRA_ZONE_CONTROL_OPENED = "Ketra Zone Control Opened";
    public static final String EVENT_MANUAL_VIBRANCY_CHANGED = "Light manual vibrancy changed";
    public static final String EVENT_VIBRANCY_SLIDER_CHANGED = "Light vibrancy changed";
    /**
     * Every value from here through EVENT_IMPORT_FAILED, and PROFILE_KETRA_ACTIVATION_USED further
     * down, starts with the same activation prefix followed by " - ". A new event meant for this
     * group needs that identical prefix, spaces included, or prefix-based grouping will leave it
     * out.
     */
    public static final String EVENT_BLUETOOTH_OFF = "Ketra activation - Bluetooth turned off during activation";
    public static final String EVENT_ENTERED_CLAIMING_SCREEN = "Ketra activation - Entered Claiming screen";
    public static final String EVENT_OVERRIDE_IMPORT_POPUP = "Ketra activation - Overriding an import popup";
    public static final String EVENT_EXIT_ACTIVATION_POPUP = "Ketra activation - Exit Ketra Activation popup";
    /**
     * Each outcome is encoded in the name itself. A claim, for example, has EVENT_CLAIMED_SUCCESS
     * and EVENT_FAILED_TO_CLAIM as two distinct strings, and unclaim, export and import follow the
     * same pattern of separate success and failure names.
     */
    public static final String EVENT_CLAIMED_SUCCESS = "Ketra activation - Claimed an individual lamp";
    public static final String EVENT_SHORTCUT_CLAIMED_SUCCESS = "Ketra activation - Claimed using zone shortcut assignment";
    public static final String EVENT_SYNC_SUCCESS = "Ketra activation - Synced a BLEAP file";
    public static final String EVENT_UNCLAIMED_SUCCESS = "Ketra activation - Unclaimed an individual lamp";
    public static final String EVENT_EXPORT_SUCCESS_MANUAL = "Ketra activation - Exported a BLEAP file manually";
    public static final String EVENT_IMPORT_SUCCESS_MANUAL = "Ketra activation - Imported a BLEAP file manually";
    public static final String EVENT_FAILED_TO_CLAIM = "Ketra activation - Failed to claim";
    public static final String EVENT_FAILED_TO_UNCLAIM = "Ketra activation - Failed to unclaim";
    public static final String EVENT_FAILED_TO_OOB = "Ketra activation - Failed to OOB";
    public static final String EVENT_EXPORT_FAILED = "Ketra activation - Export Failed";
    public static final String EVENT_IMPORT_FAILED = "Ketra activation - Import Failed";
    public static final String EVENT_CAMERA_COLOR_PICKER_OPENED = "Camera Color Picker Opened";
    public static final String EVENT_COLOR_CONFIRMED_VIA_CAMERA = "Color Confirmed via Camera";
    public static final String EVENT_COLOR_TRIED_VIA_CAMERA = "Color Tried via Camera";
    public static final String BRIDGE_ASSOCIATED_WITH_ANOTHER_ACCOUNT = "Bridge associated with another account";
    public static final String CLOUD_SYNC_FAILED = "Cloud sync failed";
    /**
     * The blocking and optional alert names differ only in their second-to-last word. Keep that
     * difference if either is reworded, or the two alerts collapse into one name.
     */
    public static final String EVENT_UPDATE_BLOCKING_ALERT_SHOWN = "Update Required blocking alert shown";
    public static final String EVENT_UPDATE_OPTIONAL_ALERT_SHOWN = "Update Required optional alert shown";
    public static final String EVENT_UPDATE_NOW_CLICKED = "Update now clicked for bridge update";
    public static final String EVENT_NOT_NOW_CLICKED = "Not now clicked for bridge update";
    public static final String EVENT_USER_SELECTED_BRIDGE_UPDATE_FROM_SETTINGS = "Bridge update clicked from settings";
    public static final String CLOUD_SYNC_FAILED_WITH_UNKNOWN_MANUFACTURER = "Cloud sync failed with unknown manufacturer";
    public static final String FIRMWARE_UPDATE_CHECK_RESULT = "FWCS Client Check Result";
    /**
     * This profile name shares the activation prefix of the event names above, so a prefix match
     * on that group also picks up this profile property.
     */
    public static final String PROFILE_KETRA_ACTIVATION_USED = "Ketra activation - Feature is used";
    public static final String EVENT_NO_VIRTUAL_BUTTON_TO_BACKUP_SETTINGS = "No un-programmed VirtualButton found";
    public static final String EVENT_SMART_AWAY_BANNER_APPEARED = "Smart Away banner on Home screen appeared";


    public static final String EVENT_HORIZONTAL_REFERENCE_SCREEN_LAUNCHED = "Horizontal Reference Screen Launched";
    public static final String EVENT_SET_SHADE_HORIZONTAL_REFERENCE = "Set Shade Horizontal Reference";
    public static final String EVENT_FACADE_SETUP_WELCOME_SCREEN = "Enter Facade setup flow";
    public static final String EVENT_NLO_SETUP_INSTRUCTION_SCREEN = "Enter Natural Light Optimization setup flow";
    public static final String EVENT_FACADE_FINDER_COMPASS_MODE = "Facade Determined";
    public static final String EVENT_FACADE_SETUP_ORIENT = "Enter Facade screen";
    /**
     * This value and the next differ only in "Upper" versus "Lower". The matching set events,
     * EVENT_SET_SHADE_UPPER_LIMIT and EVENT_SET_SHADE_LOWER_LIMIT, use the same word pair.
     */
    public static final String EVENT_UPPER_LIMIT_SCREEN_LAUNCHED = "Upper Limit Screen Launched" ;
    public static final String EVENT_LOWER_LIMIT_SCREEN_LAUNCHED = "Lower Limit Screen Launched" ;
    public static final String EVENT_FACADE_SETUP_FOR_CONSECUTIVE_SHADE = "Facade Setup For Consecutive Shade";
    public static final String EVENT_SET_SHADE_UPPER_LIMIT = "Set Shade Upper Limit";
    public static final String EVENT_SET_SHADE_LOWER_LIMIT = "Set Shade Lower Limit";

    // Popover Events
    public static final String EVENT_POPOVER_OPENED = "Popover Opened";
    public static final String EVENT_POPOVER_DISMISSED = "Popover Dismissed";
    /**
     * Its value differs from EVENT_POPOVER_BUTTON_HELD, so clicks and holds record separate event
     * names.
     */
    public static final String EVENT_POPOVER_BUTTON_CLICKED = "Popover Button Clicked";
    public static final String EVENT_POPOVER_BUTTON_HELD = "Popover Button Held";
    /**
     * Unlike the other names in this block, this value has no "Popover" prefix. A
     * startsWith("Popover") check over this group would therefore miss it.
     */
    public static final String EVENT_POPOVER_LEVEL_SLIDER_CHANGED = "Level Slider Changed";
    public static final String EVENT_POPOVER_TIME_TO_FIRST_ACTION = "Popover Time To First Action";

    // Thermostat Events
    public static final String THERMOSTAT_LOGGED_OUT = "Thermostat Logged Out";
    /**
     * The value ends in lowercase "in", while THERMOSTAT_LOGGED_OUT ends in capital "Out". A
     * consumer that matches "Thermostat Logged In" would not match this string.
     */
    public static final String THERMOSTAT_LOGGED_IN = "Thermostat Logged in";
    public static final String ADDING_THERMOSTAT = "Adding thermostat";
    public static final String THERMOSTAT_MODE_CHANGE = "Thermostat Mode Change";
    public static final String FAN_MODE_CHANGE = "Fan Mode Change";
    public static final String SETPOINT_POPOVER_DISPLAY = "Setpoint Popover Display";
    public static final String UPDATE_SETPOINT = "Update Setpoint";
    /**
     * The five HOME_GLANCE_TOTAL values that follow all share the form "Number of ... on
     * HomeGlance", while this one starts with "Name of". A prefix match on "Number of" therefore
     * covers the counts and skips this name.
     */
    public static final String HOME_GLANCE_FAVORITE_SCENE_NAME = "Name of Scene on HomeGlance";
    public static final String HOME_GLANCE_TOTAL_SCENES = "Number of Scenes on HomeGlance";
    public static final String HOME_GLANCE_TOTAL_LIGHTS = "Number of Lights on HomeGlance";
    public static final String HOME_GLANCE_TOTAL_SHADES = "Number of Shades on HomeGlance";
    public static final String HOME_GLANCE_TOTAL_MISC_DEVICES = "Number of Misc Devices on HomeGlance";
    public static final String HOME_GLANCE_TOTAL_DEVICES = "Number of Devices on HomeGlance";
    /**
     * The geofencing names in this block use exactly one space before the dash. Compare that with
     * PROFILE_GEOFENCING_ENABLED and PROFILE_LEAVING_NOTIFY_ON below, which use two.
     */
    public static final String USER_ENTER_HOME_REGION = "Geofencing - User Entered Region";
    public static final String USER_EXIT_HOME_REGION = "Geofencing - User Exited Region";
    public static final String ARRIVING_SCENE_ACTIVATED = "Geofencing - Arriving Scene Activated";
    public static final String ARRIVING_SCENE_ASK_ME_BEFORE_ACTIVATING = "Geofencing - Arriving Scene Ask Me Before Activating";
    public static final String LEAVING_SCENE_ACTIVATED = "Geofencing - Leaving Scene Activated";
    public static final String LEAVING_SCENE_ASK_ME_BEFORE_ACTIVATING = "Geofencing - Leaving Scene Ask Me Before Activating";
    public static final String NEST_HOME_SELECTED = "Nest - Home Selected";
    /**
     * The value is spelled "Skiped", and SKIPED_HOME_SAFETY uses the same spelling. Any text match
     * must use these exact strings, and changing the spelling here creates a new event name.
     */
    public static final String SKIPED_HOME_AWAY = "Nest - Skiped Home Away";
    public static final String ENABLED_HOME_AWAY = "Nest - Enabled Home Away";
    public static final String DISABLED_HOME_AWAY = "Nest - Disabled Home Away";
    public static final String SKIPED_HOME_SAFETY = "Nest - Skiped Home Safety";
    public static final String ENABLED_HOME_SAFETY = "Nest - Enabled Home Safety";
    public static final String EMERGENCY_SCENE_CREATED = "Nest - Emergency Scene Created";
    public static final String ARRIVE_LEAVE_SCENE_FOLLOWED = "Nest - Arrive Leave Scene Followed";

    // Dradalor Events
    public static final String SPLASH_LAUNCHED = "Splash Screen Launched";
    /**
     * This has the same value as ADVANCED_SCREEN_LAUNCHED further down, so the two constants
     * cannot be told apart once sent.
     */
    public static final String APP_ADVANCED_SCREEN_LAUNCHED = "Advanced Screen Launched";
    public static final String ADD_SYSTEM_LAUNCHED = "Add System Screen Launched";
    public static final String APP_SETTINGS_SCREEN_LAUNCHED = "App Settings Screen Launched";
    public static final String SHOW_HIDE_DEVICES_SCREEN_LAUNCHED = "Show/Hide Devices Screen Launched";
    public static final String CUSTOMIZE_APP_SCREEN_LAUNCHED = "Customize App Screen Launched";
    public static final String USER_SETTING_LAUNCHED = "User Setting Screen Launched";
    public static final String AREA_SCREEN_LAUNCHED = "Area Screen Launched";
    public static final String THERMOSTAT_LAUNCHED = "Thermostat screen Launched";
    public static final String PRODASHBOARD_MAIN_SCREEN_LAUNCHED = "Pro Dashboard Screen Launched";
    public static final String EDIT_SYSTEM_LAUNCHED = "Edit System Screen Launched";
    public static final String ADD_THERMOSTATS_LAUNCHED = "Add Thermostat Screen Launched";
    /**
     * The value ends with a space, so any text a caller appends by concatenation starts one space
     * after "As". For example, appending "Guest" gives "App Logged Out As Guest".
     */
    public static final String APP_LOGGED_OUT = "App Logged Out As ";
    public static final String THEMES_SCREEN_LAUNCHED = "Themes Screen Launched";
    public static final String APP_LAUNCHED_DEEP_LINKING = "App launched using deep linking";
    public static final String ACCOUNT_ASSOCIATION_FAILED = "Account association failed";
    public static final String CREATE_REMOTE_ACCESS_ACCOUNT_LAUNCHED = "Create Remote Access Account Screen Launched";
    public static final String NO_INTERNET_ON_CREATE_ACCOUNT = "No internet to create account";
    public static final String REMOTE_ACCESS_LOGIN_LAUNCHED = "Remote Access Login Screen Launched";
    /**
     * Despite the identifier, the value follows the "... Screen Launched" wording shared by the
     * launch events around it. When searching by text, go by that value, not the identifier.
     * WIDGET_OPTION_TAPPED, GEO_FENCING_OPTION_TAPPED and ADD_DEVICE_OPTION_TAPPED are the same.
     */
    public static final String MY_HOME_OPTION_TAPPED = "Favorite - My Home Screen Launched";
    public static final String WIDGET_OPTION_TAPPED = "Favorite - Widget Screen Launched";
    public static final String GEO_FENCING_OPTION_TAPPED = "Geofencing Screen Launched";
    public static final String TIME_CLOCK_LAUNCHED = "Time Clock Screen Launched";
    public static final String ABOUT_SCREEN_LAUNCHED = "About Screen Launched";
    public static final String REMOTE_ACCESS_SELECT_SYSTEM_LAUNCHED = "Remote Access Select System Screen Launched";
    public static final String HELP_SCREEN_LAUNCHED = "Help Screen Launched";
    public static final String ADD_DEVICE_OPTION_TAPPED = "Add Device Screen Launched";
    public static final String NOTIFICATION_SCREEN_LAUNCHED = "Notification Screen Launched";
    public static final String ADD_SCENE_BUTTON_TAPPED = "Add Scene Button Tapped";
    /**
     * This value equals APP_ADVANCED_SCREEN_LAUNCHED. The two constants are the same interned
     * String, and they cannot both be case labels in one switch over a String, because javac
     * rejects duplicate case constants.
     */
    public static final String ADVANCED_SCREEN_LAUNCHED = "Advanced Screen Launched";
    public static final String EDIT_TIMECLOCK_EVENT = "Edit Timeclock Event";
    public static final String EDIT_KEYPAD_BUTTON = "Edit Keypad Button";
    public static final String REMOTE_ACCESS_ACCOUNT_LAUNCHED = "Remote Access Account Screen Launched";
    public static final String CONNECTION_ERROR = "Connection Error";
    public static final String LOCAL_CONNECTION_ATTEMPT = "Attempt Local Connection";
    public static final String REMOTE_CONNECTION_ATTEMPT = "Attempt Remote Connection";
    public static final String APP_STARTUP_BEHAVIOUR = "Application Startup Behaviour";
    /**
     * "Edit Mode" is a prefix of "Edit Mode Selected", "Edit Mode Changed" and "Edit Mode Test
     * Programming", but not of "Initial Choice for Edit Mode". A startsWith(EDIT_MODE) check
     * therefore matches four of these five values, counting itself.
     */
    public static final String EDIT_MODE_ON_OPEN = "Edit Mode Selected";
    public static final String EDIT_MODE_TOGGLED = "Edit Mode Changed";
    public static final String EDIT_MODE = "Edit Mode";



    public static final String EDIT_MODE_INITIAL_CHOICE = "Initial Choice for Edit Mode";
    public static final String EDIT_MODE_TEST_PROGRAMMING = "Edit Mode Test Programming";
    public static final String APP_SETTING = "Application Setting";

    // Geofencing Events
    public static final String PROFILE_GEOFENCING_ENABLED = "Geofencing  - Enabled";
    /**
     * This value has no " - " separator, unlike the prefixed geofencing names, so it falls outside
     * any match on "Geofencing - ".
     */
    public static final String PROFILE_GEOFENCING_RADIUS = "Geofencing Radius";
    public static final String PROFILE_ARRIVING_SCENE = "Geofencing - Arriving scene";
    public static final String PROFILE_LEAVING_SCENE = "Geofencing - Leaving scene";
    public static final String PROFILE_LEAVING_NOTIFY_ON = "Geofencing  - Leaving notification ON";
    /**
     * This sits under the geofencing header, but its value carries no geofencing prefix at all.
     * Any grouping by text prefix treats it as unrelated to its neighbours.
     */
    public static final String MAX_CONNECTION_REACHED = "Max Connection Limit Reached";
    public static final String PROFILE_SET_ARRVING_SCENE = "Geofencing - Arriving Scene Enabled";
    public static final String PROFILE_SET_LEAVING_SCENE = "Geofencing - Leaving Scene Enabled";
    public static final String SET_LEAVING_HOME_NOTIFICATION = "Geofencing - Notification turned On for Leaving";
    public static final String GEOFENCING_SET_NEW_HOME_LOCATION = "Geofencing - Set new Home Location";
    public static final String GEOFENCING_CHANGE_HOME_LOCATION_TAPPED = "Geofencing - Change Home Location Launched";
    public static final String GEOFENCING_DOZE_ERROR_NOTIFICATION_SHOWN = "Geofencing - Doze error notification shown";
    public static final String GEOFENCING_ERROR_NOTIFICATION_SHOWN = "Geofencing - Error notification shown";
    public static final String GEOFENCING_BATTERY_INFO_SCREEN_LOADED = "Geofencing - Battery info screen loaded";
    public static final String GEOFENCING_BATTERY_RESOLVE_BUTTON_TAPPED = "Geofencing - Battery resolve button tapped";
    public static final String GEOFENCING_BATTERY_WHITELIST_GRANTED = "Geofencing - Battery whitelist granted";
    public static final String LIGHTS_ON_NOTIFICATION_SHOWN = "Geofencing - Lights ON Notification shown";
    public static final String LIGHTS_OFF_FROM_NOTIFICATION = "Geofencing - Lights Off from Notification";

    // user analytics
    public static final String SETTING_LOCK_PORTRAIT = "Lock Portrait Mode";
    public static final String SETTING_EDIT_SYSTEMS = "Modification Permission for Systems";
    public static final String SETTING_HOMEOWNER_EDITING = "Modification Permission for Events & Buttons";
    public static final String SETTING_SORT_ALPHA = "Sort Alphabetically";
    /**
     * Recorded data holds the value "Sort Events by Name", not the identifier. Search stored
     * settings by that text.
     */
    public static final String SETTING_SORT_EVENT_BY_TIME = "Sort Events by Name";
    public static final String SETTING_SHOW_HWQS_DEMO = "Show HWQS as Demo";
    public static final String SETTING_SHOW_WHOLE_HOME = "Show Whole Home";
    public static final String SETTING_SHOW_RA2_DEMO = "Show RA2 as Demo";


    // attributes for Events
    public static final String FAVORITE_LEVEL = "Favorite Level";
    /**
     * In this block of level and tilt attribute keys, only "Max level" uses a lowercase "level".
     * Its partner MIN_LEVEL is "Min Level", so a case-sensitive lookup of "Max Level" finds
     * nothing.
     */
    public static final String FAVORITE_TILT = "Favorite Tilt";
    public static final String LOWER_LEVEL = "Lower Level";
    public static final String LOWER_TILT = "Lower Tilt";
    public static final String LOWER_VIBRANCY = "Lower Vibrancy";
    public static final String RAISE_LEVEL = "Raise Level";
    public static final String RAISE_TILT = "Raise Tilt";
    public static final String RAISE_VIBRANCY = "Raise Vibrancy";
    public static final String MAX_LEVEL = "Max level";
    public static final String MIN_LEVEL = "Min Level";
    public static final String MAX_TILT = "Max Tilt";
    public static final String MIN_TILT = "Min Tilt";
    /**
     * The key is lowercase, while SCENE_TYPE_MANUAL and SCENE_TYPE_SCHEDULED are capitalized
     * values. Keys and values in this class do not follow one casing scheme, so copy each string
     * exactly.
     */
    public static final String ATTR_SCENE_TYPE = "scene type";
    /**
     * This has the same text as ATTR_VALUE_MANUAL, so a value set through either constant is
     * identical and cannot be traced back to the constant that supplied it.
     */
    public static final String SCENE_TYPE_MANUAL = "Manual";
    public static final String SCENE_TYPE_SCHEDULED = "Scheduled";
    public static final String ATTR_ICON = "icon name";
    public static final String PROJECT_BUTTONS_NAME = "Buttons Added In Project";
    public static final String SCENE_ACTIVATED = "Scene Activated";
    public static final String SCENE_ACTIVATED_FROM_NOTIFICATION = "Scene activated from Notification";
    public static final String SCENE_ACTIVATED_FROM_WIDGET = "Scene activated from Widget";
    public static final String SCENE_ADDED = "Scene Added";
    public static final String SCENE_NAME_CHANGED = "Scene Name Changed";
    public static final String SCENE_ICON_CHANGED = "Scene Icon Changed";
    public static final String SCENE_PRESSED = "Scene Pressed";
    public static final String SCENE_LONG_PRESSED = "Scene Long Pressed";
    public static final String SCENE_TURNED_OFF = "Scene Turned Off";
    public static final String ZONE_LEVEL_UPDATED = "Level Updated";
    /**
     * This value and the next two are the possible state values for a toggle-style attribute. Each
     * is capitalized, so they differ from lowercase strings such as "off".
     */
    public static final String ATTR_OFF = "Off";
    public static final String ATTR_ON = "On";
    public static final String ATTR_TOGGLED = "Toggled";
    public static final String ATTR_LOCATION_METHOD_KEY = "Location method";
    public static final String ATTR_RADIUS = "Radius";
    /**
     * "Duration" and "Seconds" are two separate keys. Neither string fixes the unit of the other.
     */
    public static final String ATTR_DURATION = "Duration";
    public static final String ATTR_SECONDS = "Seconds";
    public static final String ACTION_OCCURRED = "Action Occurred";
    public static final String LAUNCHED_ON_TABLET = "Launched on Tablet";
    public static final String LAUNCHED_ON_MOBILE_PHONE = "Launched on Mobile Phone";
    public static final String LAUNCHED_SCREEN = "Launched Screen";
    public static final String WIDGET_CREATED = "Widget Created";
    public static final String WIDGET_ADD_LIMIT_EXCEED = "Widget Limit Exceed";
    public static final String ATTR_COMPASS_MODE_KEY = "Compass Mode";
    public static final String ATTR_FW_UPDATE_REQUIRED = "Firmware Update Required";


    /**
     * "Choice" and "User choice" are two distinct keys, and so are ATTR_CHOICE_KEY and
     * ATTR_USER_CHOICE. Values written under one are not visible under the other.
     */
    public static final String ATTR_CHOICE_KEY = "Choice";
    public static final String ATTR_USER_CHOICE = "User choice";
    public static final String ATTR_ALERT_SENT_AFTER = "Alert sent after seconds";
    /**
     * Both this key and ATTR_FROM are all lowercase, unlike most attribute keys in this class.
     */
    public static final String ATTR_TYPE = "type";
    public static final String ATTR_FROM = "from";
    public static final String ATTR_INITIAL_CCT = "Initial CCT";
    public static final String ATTR_FINAL_CCT = "Final CCT";
    public static final String ATTR_BRIGHTNESS_CHANGED = "Light brightness changed";
    public static final String ATTR_FINAL_COLOR = "Final color";
    public static final String ATTR_VALUE_NOW = "Now";
    public static final String ATTR_VALUE_LATER = "Later";
    /**
     * This equals FEEDBACK_YES, and ATTR_VALUE_NO equals FEEDBACK_NO. Each pair is a single
     * interned String, so downstream data cannot tell which constant supplied it.
     */
    public static final String ATTR_VALUE_YES = "Yes";
    public static final String ATTR_VALUE_NO = "No";
    /**
     * This is the only lowercase value in the run of attribute values from ATTR_VALUE_NOW to
     * ATTR_VALUE_PHONE.
     */
    public static final String ATTR_VALUE_OTHERS = "others";
    public static final String ATTR_VALUE_PHONE = "Phone";
    public static final String ATTR_DEVICE_ICON = "Device Icon";
    public static final String ATTR_BUTTON_NAME = "Button Name";
    /**
     * This has the same text as PROFILE_THERMOSTAT_TYPE, so the attribute key and the profile
     * property share one string.
     */
    public static final String ATTR_THERMOSTAT_TYPE = "thermostat type";
    public static final String ATTR_MODE_TYPE = "mode type";
    public static final String ATTR_EXISTING_NAME = "existing name";
    public static final String ATTR_NEW_NAME = "new name";
    public static final String ATTR_EXISTING_ICON = "existing icon";
    public static final String ATTR_NEW_ICON = "new icon";
    /**
     * The identifier prefix is ATR_, not ATTR_, so a code search for ATTR_ will not find this key.
     */
    public static final String ATR_OPERATING_TYPE = "setpoint type";
    public static final String ATTR_NEW_LEVEL = "new level";
    public static final String ATTR_SYSTEM_PRODUCT_TYPE = "System Product Type";
    public static final String ATTR_FAN_MODE_TYPE = "fan mode type";
    public static final String ATTR_NAME = "name";
    public static final String ATTR_SCENE_ICON = "scene icon";

    // Attributes for Dradalor devices
    public static final String ATTR_TYPE_OF_LAMP = "Type of Lamp";
    public static final String ATTR_NUMBER_OF_ACTIVATORS = "Number of activators";
    public static final String ATTR_NUMBER_OF_DEVICES = "Number of devices";
    public static final String ATTR_NUMBER_OF_FANS = "Number of Fans";
    public static final String ATTR_NUMBER_OF_SWITCHES = "Number of Switches";
    public static final String ATTR_NUMBER_OF_DIMMERS = "Number of Dimmers";
    public static final String ATTR_NUMBER_OF_BLINDS = "Number of Blinds";
    public static final String ATTR_NUMBER_OF_SHADES = "Number of Shades";
    public static final String ATTR_NUMBER_OF_DRAPES = "Number of Drapes";
    public static final String ATTR_NUMBER_OF_SPEAKERS = "Number of Speakers";
    public static final String ATTR_REASON_FOR_FAILURE = "Reason for failure";
    /**
     * The value is capitalized "True", while String.valueOf(true) and Boolean.toString(true) both
     * produce lowercase "true". Comparing one against the other with equals returns false.
     */
    public static final String ATTR_VALUE_TRUE = "True";
    public static final String ATTR_VALUE_BLE_COMMUNICATION_ERROR = "BLE communication error";
    public static final String ATTR_VALUE_WRONG_DEVICE_TYPE = "Wrong device type";
    /**
     * The key text names seconds as the unit, and so does ATTR_TIME_TO_SERIALIZE. For example, a
     * parse that took 2500 ms corresponds to 2.5 under this key.
     */
    public static final String ATTR_TIME_TO_PARSE = "Time to parse in seconds";
    public static final String ATTR_TIME_TO_SERIALIZE = "Time to serialize in seconds";
    /**
     * This equals SCENE_TYPE_MANUAL, so both constants produce the same string.
     */
    public static final String ATTR_VALUE_MANUAL = "Manual";
    public static final String PROFILE_PRODUCT_TYPE = "Product Type";
    public static final String PROFILE_NOTIFICATION_ON = "APP Notification On";
    public static final String PROFILE_PREVIOUSLY_CHANGED_THEME = "Previously Changed Theme";
    public static final String PROFILE_HIDDEN_DEVICES = "Hidden Devices";
    public static final String PROFILE_SHOW_ROOMS = "Show Rooms";
    public static final String PROFILE_PANEL_COLOR = "Panel Color";
    public static final String PROFILE_ICON_COLOR = "Icon Color";
    public static final String PROFILE_HOME_PHOTO = "Home Photo";
    public static final String PROFILE_STATUS_ORIENTATION = "Status Orientation";
    public static final String PROFILE_WIDGET_CONFIGURED = "Widget Configured";
    public static final String PROFILE_INTERNAL_STORAGE_USAGE = "Internal Storage Usage";
    public static final String PROFILE_PROJECT_TOTAL_LIGHTS = "Project Total Lights";
    public static final String PROFILE_PROJECT_TOTAL_SHADES = "Project Total Shades";
    public static final String PROJECT_THERMOSTAT_TYPE = "Thermostat Type by Project";
    /**
     * This has the same text as ATTR_THERMOSTAT_TYPE, so this profile property and that event
     * attribute share one key string.
     */
    public static final String PROFILE_THERMOSTAT_TYPE = "thermostat type";
    public static final String PROFILE_PROJECT_TOTAL_OTHER_DEVICES = "Project Total Other Devices";
    /**
     * This lowercase "thermostat count" and PROFILE_TOTAL_THERMOSTAT's "Number of Thermostats" are
     * different strings. Each one names its own property.
     */
    public static final String PROFILE_THERMOSTAT_COUNT = "thermostat count";
    public static final String PROJECT_DEVICE_FAMILY = "Device Family";
    public static final String PROFILE_TOTAL_SCENES_IN_WIDGET = "Number Of Scenes on Widget";
    public static final String PROFILE_TOTAL_THERMOSTAT = "Number of Thermostats";
    /**
     * The totals from here on mostly begin "Number Of" with a capital O, but some use "Number of"
     * with a lowercase o. A case-sensitive prefix match on either form therefore covers only part
     * of this block.
     */
    public static final String PROFILE_TOTAL_WALL_DIMMER = "Number Of Wall Dimmers";
    public static final String PROFILE_TOTAL_PLUG_IN_DIMMER = "Number Of PlugIn Dimmers";
    public static final String PROFILE_TOTAL_RELAY_POWPAK = "Number of 16A relay PowPaks";
    public static final String PROFILE_TOTAL_DIMMING_POWPAK = "Number of 0-10V PowPaks";
    public static final String PROFILE_TOTAL_WALL_SWITCH = "Number Of Wall Switch";
    public static final String PROFILE_TOTAL_IN_LINE_DIMMER = "Number Of In-Line Dimmers";
    public static final String PROFILE_TOTAL_IN_LINE_SWITCH = "Number Of In-Line Switch";
    public static final String PROFILE_TOTAL_SCHEDULED_SCENES = "Number Of Scheduled Scenes";
    public static final String PROFILE_TOTAL_MANUAL_SCENES = "Number Of Manual Scenes";
    public static final String PROFILE_TOTAL_WOOD_BLIND = "Number Of Wood Blinds";
    public static final String PROFILE_TOTAL_HORIZAONTAL_SHEER_BLIND = "Number Of Horizontal Sheer Blinds";
    public static final String PROFILE_TOTAL_ROLLER_SHADE = "Number Of Roller Shades";
    public static final String PROFILE_TOTAL_HONEYCOMB_SHADE = "Number Of Honeycomb Shades";
    public static final String PROFILE_TOTAL_DRAPERY_SHADE = "Number of Drapery Shades";
    public static final String PROFILE_TOTAL_SHADE_REMOTE = "Number Of Shade Remotes";
    public static final String PROFILE_TOTAL_OCCUPANCY_SENSOR = "Number of Occupancy Sensors";
    public static final String PROFILE_DEVICES_IN_SMART_AWAY = "Number of devices in Smart Away";
    public static final String PROFILE_SMART_AWAY_TRIGGER = "User setting for Smart Away trigger";
    /**
     * Unlike the other profile names, this identifier ends in _PROFILE_ATTR rather than starting
     * with PROFILE_, so a search by identifier prefix will miss it.
     */
    public static final String NLO_STATUS_PROFILE_ATTR = "Natural Light Optimization enabled state";


    /**
     * This value ends in "Screen", while the startup behaviour event is APP_STARTUP_BEHAVIOUR. The
     * two strings are unrelated as far as text matching goes.
     */
    public static final String APP_STARTUP_DEFAULT_TAB = "Default Tab for Startup Screen";


    // Scene Events Stats
    public static final String BUILD = "Created a Preset";
    public static final String TWEAK = "Adjusted a Preset";
    public static final String TWEAKING_ERROR = "Error in Tweaking";
    /**
     * This value and TWEAKING_WARNING_ACTION begin with different words, "Warning" and "Action". A
     * prefix match on either picks up only one of the two.
     */
    public static final String TWEAKING_WARNING = "Warning for Build Edit";
    public static final String TWEAKING_WARNING_ACTION = "Action for Build Edit Warning";


    public static final String DEVICE_TYPE = "Device Type";

    public static final String ATTR_NEW_VIBRANCY = "New vibrancy level";

    //Remote Troubleshooting
    public static final String REMOTE_TROUBLESHOOTING_LOGIN = "Logged In for Remote Troubleshooting";
    public static final String REMOTE_TROUBLESHOOTING_FAILED = "Remote Troubleshooting Failed";
    public static final String REMOTE_TROUBLESHOOTING_POPUP_CONTINUE_CLICKED = "Remote Troubleshooting Popup Continue Clicked";
    public static final String REMOTE_TROUBLESHOOTING_POPUP_CANCEL_CLICKED = "Remote Troubleshooting Popup Cancel Clicked";

    // Feedback values
    public static final String FEEDBACK_YES = "Yes";
    public static final String FEEDBACK_NO = "No";
    /**
     * This is the only feedback value of more than one word, and it has a lowercase "sure". Its
     * two neighbours are exactly equal to ATTR_VALUE_YES and ATTR_VALUE_NO.
     */
    public static final String FEEDBACK_NOT_SURE = "Not sure";

    // Sonos
    public static final String SONOS_BUTTON_PROGRAMMED = "Sonos Button Programmed";
    /**
     * This value ends in "Type", like keys such as ATTR_MODE_TYPE, while the other two names in
     * this block end in "Programmed".
     */
    public static final String SONOS_BUTTON_PROGRAMMING_TYPE = "Sonos Programming Type";
    public static final String SONOS_AUDIO_PICO_PROGRAMMED = "Sonos Audio Pico Programmed";

}
