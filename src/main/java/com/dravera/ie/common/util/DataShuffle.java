package com.dravera.ie.common.util;

/**
 * Splits an array into segments plus a random order of segment indices. Every segment but the last
 * has _segmentLength bytes; the last takes the remainder. A segment count of zero throws
 * ArithmeticException.
 */
public class DataShuffle {
    byte[][] _segments = null;
    int[]    _segmentOrder = null;
    int      _numOfSegments = 0;
    int      _segmentLength = 0;

        /**
     * createReadSegments
     *
     * @param array_length int
     * @param numOfSegments int
     */
    public void createReadSegments(int array_length, int numOfSegments) {
      // Number of memory segments
      _numOfSegments = numOfSegments;

      // Length of segments
      _segmentLength = array_length / _numOfSegments;

      //instantiate the segments
      _segments = new byte[_numOfSegments][];
      for(int i=0; i<_numOfSegments; i++){
        // The last segment takes the remainder, so it may be longer than
        // the others
        int theSegmentLength = 0;
        if (i < _numOfSegments - 1) {
          theSegmentLength = _segmentLength;
        } else {
          // Example: 10 bytes in 3 segments gives lengths 3, 3 and 4; 2 bytes in 3 gives 0, 0 and
          // 2.
          theSegmentLength = array_length - (_numOfSegments-1) * _segmentLength;
        }

        _segments[i]=new byte[theSegmentLength];
      }

      // Initialize the segment order
      _segmentOrder = new int[_numOfSegments];
      for (int i=0; i<_segmentOrder.length; i++) {
        _segmentOrder[i] = -1;
      }

      // Pick a random segment order
      while( notAllAssigned(_segmentOrder) ) {
        // Random choice of segments to be merged in
        int segment = (int) (java.lang.Math.random() * _numOfSegments);
        // Draws repeat until an unused index comes up, so the loop ends with a permutation of 0 to
        // n-1. Math.random is below 1, so -1 can never be drawn.
        if ( !taken(segment, _segmentOrder) ) {
          _segmentOrder[ getNextFreeSpot(_segmentOrder) ] = segment;
        }
      }
    }

    /**
     * createWriteSegments
     *
     * @param array byte[]
     * @param numOfSegments int
     */
    public void createWriteSegments(byte[] array, int numOfSegments) {
      // Number of memory segments
      _numOfSegments = numOfSegments;

      // Length of segments
      _segmentLength = array.length / _numOfSegments;

      //instantiate the segments
      _segments = new byte[_numOfSegments][];
      for(int i=0; i<_numOfSegments; i++){
        // The last segment takes the remainder, so it may be longer than
        // the others
        int theSegmentLength = 0;
        if (i < _numOfSegments - 1) {
          theSegmentLength = _segmentLength;
        } else {
          theSegmentLength = array.length - (_numOfSegments-1) * _segmentLength;
        }

        _segments[i]=new byte[theSegmentLength];
        // Segment i starts at i*_segmentLength in the source; segment 2 of 10 bytes in 3 starts at
        // 6.
        System.arraycopy(array, i*_segmentLength, _segments[i], 0, theSegmentLength);
      }

      // Copy the segments into the array
      assignSegments(array);

      // Initialize the segment order
      _segmentOrder = new int[_numOfSegments];
      for (int i=0; i<_segmentOrder.length; i++) {
        _segmentOrder[i] = -1;
      }

      // Pick a random segment order
      while( notAllAssigned(_segmentOrder) ) {
        // Random choice of segments to be merged in
        int segment = (int) (java.lang.Math.random() * _numOfSegments);
        if ( !taken(segment, _segmentOrder) ) {
          _segmentOrder[ getNextFreeSpot(_segmentOrder) ] = segment;
        }
      }
    }

    /**
     * getSegments
     *
     * @return byte[][]
     */
    public byte[][] getSegments() {
      return _segments;
    }

    /**
     * getSegmentOrder
     *
     * @return int[]
     */
    public int[] getSegmentOrder() {
      // Returns the internal array; changes by the caller affect this object.
      return _segmentOrder;
    }

   /**
    * getNumOfSegments
    *
    * @return int
    */
   public int getNumOfSegments() {
     return _numOfSegments;
   }

   /**
    * getSegmentLength
    *
    * @return int
    */
   public int getSegmentLength() {
     return _segmentLength;
   }

    /** Fills the byte array with the _segments.
    * @param array the byte array the segments are copied into.
    */
    public void assignSegments(byte[] array){
      for (int i=0; i<_numOfSegments; i++){
        for (int b=0; b<_segments[i].length; b++){
          // The offset mirrors the split, so the longer last segment lands at the end; array must
          // be at least as long as the split source.
          array[ i*_segmentLength + b] = _segments[i][b];
        }
      }
    }

    /**
     * Returns true if any entry of the array is still -1.
     */
    private boolean notAllAssigned(int[] array) {
      boolean notAllAssigned = false;

      for (int i=0; i<array.length; i++) {
        if (array[i]==-1) {
          notAllAssigned = true;
          break;
        }
      }

      return notAllAssigned;
    }

    /**
     * taken
     *
     * @param value int
     * @param array int[]
     * @return boolean
     */
    private boolean taken(int value, int[] array) {
      // Free slots hold -1, which never equals a drawn index.
      boolean taken = false;

      for (int i=0; i<array.length; i++) {
        if (array[i]==value) {
          taken = true;
          break;
        }
      }

      return taken;
    }

    /**
     * getNextFreeSpot
     *
     * @param array int[]
     * @return int
     */
    private int getNextFreeSpot(int[] array) {
      for (int i=0; i<array.length; i++) {
        if (array[i]==-1) {
          return i;
        }
      }
      // The callers only ask while a -1 remains, so this is not reached from them.
      return -1;
    }
}
