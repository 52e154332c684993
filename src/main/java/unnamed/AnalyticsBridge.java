/*
 * Declares, but does not implement, an analytics-facing contract. Callers read the clock, app and
 * instance ids, the current screen name and class, and event counts. They also log events, query
 * user properties, and set, list or clear conditional user properties held in Bundles.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsBridge {

  long getCurrentTimeMillis();

  void setConditionalUserProperty(Bundle conditionalUserProperty);

  void clearConditionalUserProperty(String conditionalUserProperty);

  void unsubscribeFromEvents(String eventHandler);

  void logEvent(String origin, String name, Bundle eventParams);

  String getAppInstanceId();

  String getCurrentScreenName();

  String getCurrentScreenClass();

  List<Bundle> getConditionalUserProperties(String originPrefix, String propertyNamePrefix);

  void logEventWithParams(String name, String params, Bundle listener);

  String getGmpAppId();

  Map<String, Object> getUserProperties(String prefix, String unused, boolean getProperties);

  int getEventCount(String name);

}
