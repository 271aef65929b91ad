/*
 * Contract for starting a project download or upload and reading project information.
 */
package com.dravera.ie.comms;

import com.dravera.ie.pssethernet.model.project.ProjectInfo;

public interface IMsgController
{
	public void downloadProject();
	public void startUpload();
	public ProjectInfo getProjectInfo();

}
