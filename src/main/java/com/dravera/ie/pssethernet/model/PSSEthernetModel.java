package com.dravera.ie.pssethernet.model;

import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.model.project.Project;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * This is the model for this Application.
 *
 * It contains the last open Project . Utility methods could easily be added
 * here to carry out common tasks involving the model.
 *
 *
 */
public class PSSEthernetModel {

    /**
     * Created on the first getSingleton call and then reused for every later call.
     */
    protected static PSSEthernetModel _model;

    protected Project _project;


    /**
     * Allow only one instance of the Model
     *
     */
    protected PSSEthernetModel(){
    }


    public static PSSEthernetModel getSingleton(){
        if (_model==null){
            _model = new PSSEthernetModel();
        }
        return _model;
    }


    /**
     * This can  return null if there is currently no project
     */
    public Project getProject(){
        return _project;
    }


    /**
     * Serialise the current project to the given location
     *
     * if location = "c:/project1.xml" then the file stored will be
     * c:/project1.xml
     */
    public void SaveProject(String location){

        // With no current project, nothing is written and no file is created.
        if (_project!=null){
            try{
                // An existing file at this location is replaced. FileWriter writes in the platform
                // default encoding.
                FileWriter fileWriter = new FileWriter(new File(location));
                _project.marshal(fileWriter);
                fileWriter.flush();
                fileWriter.close();
            }
            catch( MarshalException e)
            {
                // Each of the three failures is rethrown unchecked, with the location in the
                // message and the cause kept.
                throw new RuntimeException("Could not save project to " + location, e);
            }
            catch( ValidationException e)
            {
                throw new RuntimeException("Could not save project to " + location, e);
            }
            catch( IOException e)
            {
                throw new RuntimeException("Could not save project to " + location, e);
            }
        }
    }


    /**
     * Try to find the job with the given id
     *
     * If the job cannot be found return null.
     */
    public Job getJob(int IDNumber){

        Job res=null;

        // A current project is required, because _project is dereferenced without a check.
        Job [] jobs = _project.getProjectInfo().getJob();
        if (jobs!=null){
            for (int i=0 ; i<jobs.length ; i++){
                int id = jobs[i].getJobNumber();
                // The first job with a matching number is returned. Any later job with the same
                // number is never reached.
                if (id==IDNumber){
                    res=jobs[i];
                    break;
                }
            }
        }

        return res;
    }


    /**
    * Retrieves the Ethernet IP connection object
    * based on the connection id.
    */

     public EthernetIPConnection getEthIPConnection(int IDNumber)
     {
        EthernetIPConnection res=null;

        EthernetIPConnection [] ethernetIPConnections = _project.getProjectInfo().getEthernetIPConnection();
        if (ethernetIPConnections!=null)
        {
            for (int i=0 ; i<ethernetIPConnections.length ; i++)
            {
                int id = ethernetIPConnections[i].getEthernetIPConnectionNumber();
                if (id==IDNumber)
                {
                    res=ethernetIPConnections[i];
                    break;
                }
            }
        }

        return res;
     }




    /**
     * Try to find the connection for the given job
     *
     * Connections are uniquely identified by their combination of job and connection ids
     */
    public Connection getConnectionForID(Job job , int connectionNumber){

        // job must not be null. The result is null when no connection has the given number.
        Connection[] conns = job.getConnection();
        for (int i=0 ; i<conns.length ; i++){
            if (conns[i].getConnectionNumber() == connectionNumber){
                return conns[i];
            }
        }

        //not found
        return null;
    }


    /**
     * Connections are uniquely identified by their combination of job and connection ids.
     * This method will retrieve the connection with a given id
     * for a given job.
     */
    public Connection getConnection(int jobNumber , int connectionNumber){
        // The result is null when either the job or the connection within it is not found.
        Connection conn = null;
        Job job = getJob(jobNumber);
        if (job!=null){
            conn = getConnectionForID(job, connectionNumber);
        }
        return conn;
    }




        /**
         * Since ModbusTCP system can support multiple jobs and each job
         * can have one or more connections, this method will help us get the total number of connections that
         * this system has in order to update the segments.
         * @return total number of connections that have been created so far
         */

        public int getTotalNumberOfConnections()
        {
            // Counts the connections of every job. For example, two jobs with 3 and 1 connections
            // give 4.
            int connections = 0;
            Job [] jobs = _project.getProjectInfo().getJob();
            if (jobs != null)
            {
               for (int i = 0; i < jobs.length; i ++)
               {
                   Connection [] conns = jobs[i].getConnection();
                   for(int k = 0; k < conns.length; k ++)
                   {
                       connections++;
                   }
               }
            }
            return connections;
        }


        /**
         * Since PSS Ethernet supports EthernetIP connections, this method will help get the total number of
         * connections created so far in order to update the segments.
         * @return total number of Ethernet IP connections that have been created so far.
         */

         public int getTotalNumberOfEthIPConnections()
         {
            int ethIPconnections = 0;
            // Needs a current project with an EthernetIP connection array. The result equals the
            // length of that array.
            EthernetIPConnection [] ethIPConnections = _project.getProjectInfo().getEthernetIPConnection();
            for(int i = 0; i < ethIPConnections.length; i++)
            {
                ethIPconnections++;
            }


            return ethIPconnections;
         }

         /**
          * Not implemented; always returns 0.
          */

        public int getNumberOfConnectionsForJob(Job job)
        {
         return 0;
        }

        /**
         * Not implemented; always returns 0.
         */
        public int getTotalNumberOfJobs()
        {
            return 0;
        }


        /**
         * This method will delete a job if the corresponding input job object is found in the model.
         * @param job
         */

        public void deleteJob(Job job)
        {
            Job [] jobs = _project.getProjectInfo().getJob();
            if (jobs != null)
            {
               for (int i = 0; i < jobs.length; i ++)
               {
                   // Jobs are matched by identity, so a different object with the same job number
                   // is not removed.
                   if(job == jobs[i])
                    _project.getProjectInfo().removeJob(i);

               }
            }

        }

        /**
         * This method will delete a connection if the corresponding input job object and
         * connection are found in the model.
         * @param job
         * @param connection
         */

        public void deleteConnection(Job job, Connection connection)
        {
            Job[] jobs = _project.getProjectInfo().getJob();
            if (jobs != null)
            {
               for (int i = 0; i < jobs.length; i ++)
               {
                   if (job == jobs[i])
                   {
                     Connection [] conns = jobs[i].getConnection();
                     for(int k = 0; k < conns.length; k++)
                     {
                         // Connections are matched by identity, and only within the job that is
                         // the same object as job.
                         if(conns[k] == connection)
                            jobs[i].removeConnection(k);
                     }
                   }
               }
            }
        }


        /**
         * This method will be used to remove an ethernetIP connection from the model.
         * @param ethIPConn the connection to remove
         */

        public void deleteEthIPConnection(EthernetIPConnection ethIPConn)
        {
            EthernetIPConnection[] ethIPConns = _project.getProjectInfo().getEthernetIPConnection();
            if(ethIPConns != null)
            {
                System.out.println("<deleteEthIPConnection> :ethIPConns.length is : "+ethIPConns.length);
                for(int i = 0; i < _project.getProjectInfo().getEthernetIPConnection().length; i++)
                {
                    System.out.println("<PSSEthernetModel> : deleteEthIPConnection ethIPConn.getEthernetIPConnectionNumber() : "+ ethIPConn.getEthernetIPConnectionNumber());
                    System.out.println("<PSSEthernetModel> : deleteEthIPConnection ethIPConns[i].getEthernetIPConnectionNumber() : "+ ethIPConns[i].getEthernetIPConnectionNumber());
                    // Connections are matched by identity, not by EthernetIP connection number.
                    if(ethIPConn == ethIPConns[i])
                    {
                       System.out.println("<deleteEthIPConnection> : _project.getProjectInfo().removeEthernetIPConnection, about to invoke, i is : " +i);
                      _project.getProjectInfo().removeEthernetIPConnection(i);
                    System.out.println("_project.getProjectInfo().getEthernetIPConnectionCount() : " +_project.getProjectInfo().getEthernetIPConnectionCount());
                    }
                }
            }
        }


        /**
         * Sets the current project.
         */
        public void setProject(Project project) {
            // null is allowed and means there is no project. getProject then returns null.
            _project = project;
        }


    }
