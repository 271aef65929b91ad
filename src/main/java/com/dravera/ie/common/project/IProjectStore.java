/*
 * Declares project lifecycle operations: new, open, close, download, version downgrade, plus a
 * singleton accessor.
 */
package com.dravera.ie.common.project;

public interface IProjectStore
{
  void registerDiskController();
  void newProject();
  void open();
  void close();
  void download();
  void downgradeProductVersion();
  IProjectStore getSingleton();
}
