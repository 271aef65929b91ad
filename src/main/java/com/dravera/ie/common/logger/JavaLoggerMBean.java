/*
 * Joins the logger and component interfaces into the one type that JavaLogger implements.
 */
package com.dravera.ie.common.logger;

import com.dravera.ie.common.runtime.IPilzActiveComponent;
import com.dravera.ie.common.runtime.IPilzComponent;

public interface JavaLoggerMBean extends ILogger, IPilzComponent, IPilzActiveComponent {

	
	
}
