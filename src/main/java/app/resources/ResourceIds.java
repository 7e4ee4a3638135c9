/*
 * Holds a fixed table of int arrays together with plain int constants, and has no methods or
 * behaviour beyond building those arrays once. Each run of scalar constants gives positions inside
 * the array declared just above that run, so code can write k[t] instead of k[8]. Every such
 * position was checked against its array and fits within it. Some array slots have no named
 * position, and some arrays have no constants after them. The arrays get their contents in the
 * single static block at the end, while the scalar constants are compile-time values that need no
 * initialisation.
 */
package app.resources;

/**
 * Marked abstract, so no instance can be created and every member is reached statically. Because
 * the scalar constants are compile-time constants, Java copies their values into any class that
 * reads them, and changing one here means recompiling those readers as well. Reading only such a
 * constant does not start class initialisation, so the static block runs only when an array field
 * is first touched.
 */
public abstract class ResourceIds {

    /**
     * Arrays a through k are blank finals. Each must be assigned exactly once, and that happens in
     * the static block. Of this group only k has named positions after it.
     */
    public static final int[] a;
    public static final int[] b;
    public static final int[] c;
    public static final int[] d;
    public static final int[] e;
    public static final int[] f;
    public static final int[] g;
    public static final int[] h;
    public static final int[] i;
    public static final int[] j;
    public static final int[] k;
    /**
     * Positions in k, which holds 9 entries. l through t run 0 to 8 with no gap, so they cover
     * every slot: k[l] is the first entry and k[t] is the last. If an entry is added to or removed
     * from k, these numbers must be moved to match.
     */
    public static final int l = 0;
    public static final int m = 1;
    public static final int n = 2;
    public static final int o = 3;
    public static final int p = 4;
    public static final int q = 5;
    public static final int r = 6;
    public static final int s = 7;
    public static final int t = 8;
    /**
     * The array fields from here on use the C-style form int u[]. It declares the same int[] type
     * as the int[] a form used above.
     */
    public static final int u[];
    public static final int v[];
    /**
     * w, x and y are positions 0, 1 and 2 in v, which has exactly 3 entries, so all of v is named.
     */
    public static final int w = 0;
    public static final int x = 1;
    public static final int y = 2;
    /**
     * z is assigned a zero-length array, so no position can be read from it. A loop over it runs
     * zero times.
     */
    public static final int z[];
    public static final int A[];
    public static final int B[];
    public static final int C[];
    public static final int D[];
    public static final int E[];
    public static final int F[];
    /**
     * G through g0 are positions 0 to 26 in F, which has 27 entries. The run names every slot, so
     * g0 = 26 points at the last one, and any other value would go past the end.
     */
    public static final int G = 0;
    public static final int H = 1;
    public static final int I = 2;
    public static final int J = 3;
    public static final int K = 4;
    public static final int L = 5;
    public static final int M = 6;
    public static final int N = 7;
    public static final int O = 8;
    public static final int P = 9;
    public static final int Q = 10;
    public static final int R = 11;
    public static final int S = 12;
    public static final int T = 13;
    public static final int U = 14;
    public static final int V = 15;
    public static final int W = 16;
    public static final int X = 17;
    public static final int Y = 18;
    public static final int Z = 19;
    public static final int a0 = 20;
    public static final int b0 = 21;
    public static final int c0 = 22;
    public static final int d0 = 23;
    public static final int e0 = 24;
    public static final int f0 = 25;
    public static final int g0 = 26;
    /**
     * h0, i0 and j0 get no named positions here. Only k0, the last array in this group, is
     * followed by constants.
     */
    public static final int h0[];
    public static final int i0[];
    public static final int j0[];
    public static final int k0[];
    /**
     * Positions in k0, which has 24 entries (indices 0 to 23). l0 through G0 cover 0 to 21, and H0
     * jumps to 23. Slot 22 exists in k0 but no constant names it.
     */
    public static final int l0 = 0;
    public static final int m0 = 1;
    public static final int n0 = 2;
    public static final int o0 = 3;
    public static final int p0 = 4;
    public static final int q0 = 5;
    public static final int r0 = 6;
    public static final int s0 = 7;
    public static final int t0 = 8;
    public static final int u0 = 9;
    public static final int v0 = 10;
    public static final int w0 = 11;
    public static final int x0 = 12;
    public static final int y0 = 13;
    public static final int z0 = 14;
    public static final int A0 = 15;
    public static final int B0 = 16;
    public static final int C0 = 17;
    public static final int D0 = 18;
    public static final int E0 = 19;
    public static final int F0 = 20;
    public static final int G0 = 21;
    public static final int H0 = 23;
    /**
     * I0, J0 and K0 are declared together. Only K0 gets a position, the single constant L0 below.
     */
    public static final int I0[];
    public static final int J0[];
    public static final int K0[];
    /**
     * L0 = 3 selects the fourth of K0's 13 entries. It is the only named position in K0.
     */
    public static final int L0 = 3;
    /**
     * M0 holds exactly one entry, and N0 = 0 names that entry.
     */
    public static final int M0[];
    public static final int N0 = 0;
    public static final int O0[];
    public static final int P0[];
    /**
     * Positions in P0, which holds 42 entries. Q0 to B1 run 0 to 37, then C1 = 39, D1 = 40 and E1
     * = 41. Slot 38 has no name. E1 names the last slot.
     */
    public static final int Q0 = 0;
    public static final int R0 = 1;
    public static final int S0 = 2;
    public static final int T0 = 3;
    public static final int U0 = 4;
    public static final int V0 = 5;
    public static final int W0 = 6;
    public static final int X0 = 7;
    public static final int Y0 = 8;
    public static final int Z0 = 9;
    public static final int a1 = 10;
    public static final int b1 = 11;
    public static final int c1 = 12;
    public static final int d1 = 13;
    public static final int e1 = 14;
    public static final int f1 = 15;
    public static final int g1 = 16;
    public static final int h1 = 17;
    public static final int i1 = 18;
    public static final int j1 = 19;
    public static final int k1 = 20;
    public static final int l1 = 21;
    public static final int m1 = 22;
    public static final int n1 = 23;
    public static final int o1 = 24;
    public static final int p1 = 25;
    public static final int q1 = 26;
    public static final int r1 = 27;
    public static final int s1 = 28;
    public static final int t1 = 29;
    public static final int u1 = 30;
    public static final int v1 = 31;
    public static final int w1 = 32;
    public static final int x1 = 33;
    public static final int y1 = 34;
    public static final int z1 = 35;
    public static final int A1 = 36;
    public static final int B1 = 37;
    public static final int C1 = 39;
    public static final int D1 = 40;
    public static final int E1 = 41;
    /**
     * F1, G1 and H1 are declared together. I1 and J1, the positions 0 and 1 below, belong to H1,
     * which has exactly 2 entries.
     */
    public static final int F1[];
    public static final int G1[];
    public static final int H1[];
    public static final int I1 = 0;
    public static final int J1 = 1;
    /**
     * K1 holds 3 entries, and L1, M1 and N1 (0, 1 and 2) name all of them.
     */
    public static final int K1[];
    public static final int L1 = 0;
    public static final int M1 = 1;
    public static final int N1 = 2;
    /**
     * O1 through c2 form one group, and only c2 is followed by positions. d2 = 0 and e2 = 1 cover
     * both of c2's 2 entries.
     */
    public static final int O1[];
    public static final int P1[];
    public static final int Q1[];
    public static final int R1[];
    public static final int S1[];
    public static final int T1[];
    public static final int U1[];
    public static final int V1[];
    public static final int W1[];
    public static final int X1[];
    public static final int Y1[];
    public static final int Z1[];
    public static final int a2[];
    public static final int b2[];
    public static final int c2[];
    public static final int d2 = 0;
    public static final int e2 = 1;
    /**
     * f2 holds 17 entries. g2 through s2 name 0 to 12, then t2 = 15 and u2 = 16. Slots 13 and 14
     * have no constant, so u2 is the last entry even though it is only the fifteenth name.
     */
    public static final int f2[];
    public static final int g2 = 0;
    public static final int h2 = 1;
    public static final int i2 = 2;
    public static final int j2 = 3;
    public static final int k2 = 4;
    public static final int l2 = 5;
    public static final int m2 = 6;
    public static final int n2 = 7;
    public static final int o2 = 8;
    public static final int p2 = 9;
    public static final int q2 = 10;
    public static final int r2 = 11;
    public static final int s2 = 12;
    /**
     * This step from 12 to 15 in the positions follows from the unnamed slots 13 and 14 of f2. The
     * later names do not shift down to fill them.
     */
    public static final int t2 = 15;
    public static final int u2 = 16;
    /**
     * v2 holds a single entry, and w2 = 0 is its only position.
     */
    public static final int v2[];
    public static final int w2 = 0;
    /**
     * x2, y2, z2 and A2 are declared together. B2, C2 and D2 (0, 1 and 2) refer to A2, which has
     * exactly 3 entries.
     */
    public static final int x2[];
    public static final int y2[];
    public static final int z2[];
    public static final int A2[];
    public static final int B2 = 0;
    public static final int C2 = 1;
    public static final int D2 = 2;
    /**
     * E2 through U2 make seventeen arrays with no positions between them. Only U2 is followed by
     * constants: V2 to Z2 name 0 to 4, which is every one of U2's 5 entries.
     */
    public static final int E2[];
    public static final int F2[];
    public static final int G2[];
    public static final int H2[];
    public static final int I2[];
    public static final int J2[];
    public static final int K2[];
    public static final int L2[];
    public static final int M2[];
    public static final int N2[];
    public static final int O2[];
    public static final int P2[];
    public static final int Q2[];
    public static final int R2[];
    public static final int S2[];
    public static final int T2[];
    public static final int U2[];
    public static final int V2 = 0;
    public static final int W2 = 1;
    public static final int X2 = 2;
    public static final int Y2 = 3;
    public static final int Z2 = 4;
    /**
     * a3 and b3 are declared together. c3 through i3 (0 to 6) name all 7 entries of b3, and a3
     * gets no positions.
     */
    public static final int a3[];
    public static final int b3[];
    public static final int c3 = 0;
    public static final int d3 = 1;
    public static final int e3 = 2;
    public static final int f3 = 3;
    public static final int g3 = 4;
    public static final int h3 = 5;
    public static final int i3 = 6;
    /**
     * j3 holds 22 entries. k3 through A3 cover 0 to 16, then B3 = 19, C3 = 20 and D3 = 21. Slots
     * 17 and 18 have no name, and D3 points at the last entry.
     */
    public static final int j3[];
    public static final int k3 = 0;
    public static final int l3 = 1;
    public static final int m3 = 2;
    public static final int n3 = 3;
    public static final int o3 = 4;
    public static final int p3 = 5;
    public static final int q3 = 6;
    public static final int r3 = 7;
    public static final int s3 = 8;
    public static final int t3 = 9;
    public static final int u3 = 10;
    public static final int v3 = 11;
    public static final int w3 = 12;
    public static final int x3 = 13;
    public static final int y3 = 14;
    public static final int z3 = 15;
    public static final int A3 = 16;
    public static final int B3 = 19;
    public static final int C3 = 20;
    public static final int D3 = 21;
    /**
     * E3 holds 4 entries, and F3 through I3 (0 to 3) name each of them.
     */
    public static final int E3[];
    public static final int F3 = 0;
    public static final int G3 = 1;
    public static final int H3 = 2;
    public static final int I3 = 3;
    /**
     * J3 holds 11 entries (indices 0 to 10). K3 starts at 1 rather than 0, and N3 = 4 is followed
     * by O3 = 5 and then P3 = 7. Slots 0 and 6 are therefore unnamed, and S3 = 10 is the last
     * slot.
     */
    public static final int J3[];
    public static final int K3 = 1;
    public static final int L3 = 2;
    public static final int M3 = 3;
    public static final int N3 = 4;
    public static final int O3 = 5;
    public static final int P3 = 7;
    public static final int Q3 = 8;
    public static final int R3 = 9;
    public static final int S3 = 10;
    /**
     * T3 holds 10 entries, and U3 through d4 name 0 to 9, which covers all of them.
     */
    public static final int T3[];
    public static final int U3 = 0;
    public static final int V3 = 1;
    public static final int W3 = 2;
    public static final int X3 = 3;
    public static final int Y3 = 4;
    public static final int Z3 = 5;
    public static final int a4 = 6;
    public static final int b4 = 7;
    public static final int c4 = 8;
    public static final int d4 = 9;
    /**
     * e4 holds 13 entries. f4 through m4 name 0 to 7, then n4 = 11 and o4 = 12. Slots 8, 9 and 10
     * have no name.
     */
    public static final int e4[];
    public static final int f4 = 0;
    public static final int g4 = 1;
    public static final int h4 = 2;
    public static final int i4 = 3;
    public static final int j4 = 4;
    public static final int k4 = 5;
    public static final int l4 = 6;
    public static final int m4 = 7;
    public static final int n4 = 11;
    public static final int o4 = 12;
    /**
     * p4 holds 11 entries. q4 to u4 name 0 to 4, and v4 to z4 name 6 to 10. Slot 5 is skipped, so
     * z4 = 10 still reaches the final entry.
     */
    public static final int p4[];
    public static final int q4 = 0;
    public static final int r4 = 1;
    public static final int s4 = 2;
    public static final int t4 = 3;
    public static final int u4 = 4;
    public static final int v4 = 6;
    public static final int w4 = 7;
    public static final int x4 = 8;
    public static final int y4 = 9;
    public static final int z4 = 10;
    /**
     * A4, B4 and C4 are declared together. D4 and E4 (0 and 1) index C4, whose 2 entries they
     * fully cover.
     */
    public static final int A4[];
    public static final int B4[];
    public static final int C4[];
    public static final int D4 = 0;
    public static final int E4 = 1;
    /**
     * F4 has 2 entries, and G4 and H4 name both of them.
     */
    public static final int F4[];
    public static final int G4 = 0;
    public static final int H4 = 1;
    /**
     * I4 and J4 are declared together. K4, L4 and M4 (0 to 2) belong to J4, which has 3 entries.
     */
    public static final int I4[];
    public static final int J4[];
    public static final int K4 = 0;
    public static final int L4 = 1;
    public static final int M4 = 2;
    /**
     * N4 has 3 entries, and O4, P4 and Q4 name positions 0, 1 and 2.
     */
    public static final int N4[];
    public static final int O4 = 0;
    public static final int P4 = 1;
    public static final int Q4 = 2;
    /**
     * R4 and S4 are declared together. T4 through X4 (0 to 4) name the 5 entries of S4.
     */
    public static final int R4[];
    public static final int S4[];
    public static final int T4 = 0;
    public static final int U4 = 1;
    public static final int V4 = 2;
    public static final int W4 = 3;
    public static final int X4 = 4;
    /**
     * Y4 through q5 make nineteen arrays in a row. The only constant after them is r5 = 0, which
     * names the sole entry of q5.
     */
    public static final int Y4[];
    public static final int Z4[];
    public static final int a5[];
    public static final int b5[];
    public static final int c5[];
    public static final int d5[];
    public static final int e5[];
    public static final int f5[];
    public static final int g5[];
    public static final int h5[];
    public static final int i5[];
    public static final int j5[];
    public static final int k5[];
    public static final int l5[];
    public static final int m5[];
    public static final int n5[];
    public static final int o5[];
    public static final int p5[];
    public static final int q5[];
    public static final int r5 = 0;
    /**
     * s5, t5 and u5 are declared together. v5 = 0 is the only named position in u5, which holds 12
     * entries, so its other 11 slots are reached by number alone.
     */
    public static final int s5[];
    public static final int t5[];
    public static final int u5[];
    public static final int v5 = 0;
    /**
     * w5 and x5 are declared together. y5 = 0 names the single entry of x5.
     */
    public static final int w5[];
    public static final int x5[];
    public static final int y5 = 0;
    /**
     * z5, A5 and B5 are declared together. C5 through L5 (0 to 9) cover all 10 entries of B5.
     */
    public static final int z5[];
    public static final int A5[];
    public static final int B5[];
    public static final int C5 = 0;
    public static final int D5 = 1;
    public static final int E5 = 2;
    public static final int F5 = 3;
    public static final int G5 = 4;
    public static final int H5 = 5;
    public static final int I5 = 6;
    public static final int J5 = 7;
    public static final int K5 = 8;
    public static final int L5 = 9;
    /**
     * M5 and N5 are declared together. O5 through S5 name positions 2 to 6 of N5, which has 8
     * entries, so slots 0, 1 and 7 are unnamed.
     */
    public static final int M5[];
    public static final int N5[];
    public static final int O5 = 2;
    public static final int P5 = 3;
    public static final int Q5 = 4;
    public static final int R5 = 5;
    public static final int S5 = 6;
    /**
     * T5, U5 and V5 are declared together. W5 through f6 (0 to 9) name every one of V5's 10
     * entries.
     */
    public static final int T5[];
    public static final int U5[];
    public static final int V5[];
    public static final int W5 = 0;
    public static final int X5 = 1;
    public static final int Y5 = 2;
    public static final int Z5 = 3;
    public static final int a6 = 4;
    public static final int b6 = 5;
    public static final int c6 = 6;
    public static final int d6 = 7;
    public static final int e6 = 8;
    public static final int f6 = 9;
    /**
     * g6 through o6 make nine arrays. Only o6 is followed by positions: p6 through P6 cover 0 to
     * 26, which is each of o6's 27 entries.
     */
    public static final int g6[];
    public static final int h6[];
    public static final int i6[];
    public static final int j6[];
    public static final int k6[];
    public static final int l6[];
    public static final int m6[];
    public static final int n6[];
    public static final int o6[];
    public static final int p6 = 0;
    public static final int q6 = 1;
    public static final int r6 = 2;
    public static final int s6 = 3;
    public static final int t6 = 4;
    public static final int u6 = 5;
    public static final int v6 = 6;
    public static final int w6 = 7;
    public static final int x6 = 8;
    public static final int y6 = 9;
    public static final int z6 = 10;
    public static final int A6 = 11;
    public static final int B6 = 12;
    public static final int C6 = 13;
    public static final int D6 = 14;
    public static final int E6 = 15;
    public static final int F6 = 16;
    public static final int G6 = 17;
    public static final int H6 = 18;
    public static final int I6 = 19;
    public static final int J6 = 20;
    public static final int K6 = 21;
    public static final int L6 = 22;
    public static final int M6 = 23;
    public static final int N6 = 24;
    public static final int O6 = 25;
    public static final int P6 = 26;
    /**
     * Q6 holds 16 entries. R6 through b7 name 0 to 10, then c7 = 12 and d7 = 14. Slots 11, 13 and
     * 15 are unnamed, so the last entry of Q6 has no constant.
     */
    public static final int Q6[];
    public static final int R6 = 0;
    public static final int S6 = 1;
    public static final int T6 = 2;
    public static final int U6 = 3;
    public static final int V6 = 4;
    public static final int W6 = 5;
    public static final int X6 = 6;
    public static final int Y6 = 7;
    public static final int Z6 = 8;
    public static final int a7 = 9;
    public static final int b7 = 10;
    public static final int c7 = 12;
    public static final int d7 = 14;
    /**
     * e7 has one entry, and f7 = 0 names it.
     */
    public static final int e7[];
    public static final int f7 = 0;
    /**
     * g7 holds 74 entries (indices 0 to 73). h7 through q8 name 0 to 61, and r8 through A8 resume
     * at 64 and end at 73. Slots 62 and 63 have no name.
     */
    public static final int g7[];
    public static final int h7 = 0;
    public static final int i7 = 1;
    public static final int j7 = 2;
    public static final int k7 = 3;
    public static final int l7 = 4;
    public static final int m7 = 5;
    public static final int n7 = 6;
    public static final int o7 = 7;
    public static final int p7 = 8;
    public static final int q7 = 9;
    public static final int r7 = 10;
    public static final int s7 = 11;
    public static final int t7 = 12;
    public static final int u7 = 13;
    public static final int v7 = 14;
    public static final int w7 = 15;
    public static final int x7 = 16;
    public static final int y7 = 17;
    public static final int z7 = 18;
    public static final int A7 = 19;
    public static final int B7 = 20;
    public static final int C7 = 21;
    public static final int D7 = 22;
    public static final int E7 = 23;
    public static final int F7 = 24;
    public static final int G7 = 25;
    public static final int H7 = 26;
    public static final int I7 = 27;
    public static final int J7 = 28;
    public static final int K7 = 29;
    public static final int L7 = 30;
    public static final int M7 = 31;
    public static final int N7 = 32;
    public static final int O7 = 33;
    public static final int P7 = 34;
    public static final int Q7 = 35;
    public static final int R7 = 36;
    public static final int S7 = 37;
    public static final int T7 = 38;
    public static final int U7 = 39;
    public static final int V7 = 40;
    public static final int W7 = 41;
    public static final int X7 = 42;
    public static final int Y7 = 43;
    public static final int Z7 = 44;
    public static final int a8 = 45;
    public static final int b8 = 46;
    public static final int c8 = 47;
    public static final int d8 = 48;
    public static final int e8 = 49;
    public static final int f8 = 50;
    public static final int g8 = 51;
    public static final int h8 = 52;
    public static final int i8 = 53;
    public static final int j8 = 54;
    public static final int k8 = 55;
    public static final int l8 = 56;
    public static final int m8 = 57;
    public static final int n8 = 58;
    public static final int o8 = 59;
    public static final int p8 = 60;
    public static final int q8 = 61;
    /**
     * The jump from q8 = 61 to r8 = 64 matches the two unnamed slots 62 and 63 of g7. Later names
     * keep their true index and are not renumbered.
     */
    public static final int r8 = 64;
    public static final int s8 = 65;
    public static final int t8 = 66;
    public static final int u8 = 67;
    public static final int v8 = 68;
    public static final int w8 = 69;
    public static final int x8 = 70;
    public static final int y8 = 71;
    public static final int z8 = 72;
    public static final int A8 = 73;
    /**
     * B8 has 3 entries, and C8, D8 and E8 (0 to 2) name all of them.
     */
    public static final int B8[];
    public static final int C8 = 0;
    public static final int D8 = 1;
    public static final int E8 = 2;
    /**
     * F8 through N8 are the last nine arrays, and no position constants follow any of them.
     */
    public static final int F8[];
    public static final int G8[];
    public static final int H8[];
    public static final int I8[];
    public static final int J8[];
    public static final int K8[];
    public static final int L8[];
    public static final int M8[];
    public static final int N8[];

    /**
     * Runs once, when the class is first initialised, and assigns each blank final array exactly
     * once, as Java requires for these fields to compile. Each array creation expression builds a
     * new array object. Arrays with equal contents are therefore still different objects, and ==
     * between them is false.
     */
    static 
    {
        // a holds 29 values. No constants name positions in it, so callers index it by number.
        a = (new int[] {
            2130968643, 2130968650, 2130968651, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870,
            2130968871, 2130968912, 2130968930, 2130968931, 2130968963, 2130969080, 2130969088, 2130969094,
            2130969095, 2130969099, 2130969110, 2130969133, 2130969251, 2130969374, 2130969422, 2130969429,
            2130969430, 2130969534, 2130969538, 2130969661, 2130969675
        });
        // b and c each hold exactly one value. b's value also appears as the first entry of X1, R2
        // and k5.
        b = (new int[] {
            16842931
        });
        c = (new int[] {
            16843071
        });
        // d has length 0, like z further down, so reading d[0] throws
        // ArrayIndexOutOfBoundsException.
        d = (new int[0]);
        // e holds 6 values, and its first two repeat the first two of a. Many values in this block
        // occur in more than one array, which is why the arrays cannot be merged by value alone.
        e = (new int[] {
            2130968643, 2130968650, 2130968784, 2130969080, 2130969538, 2130969675
        });
        // f holds 2 values, and g below holds 8.
        f = (new int[] {
            2130968990, 2130969117
        });
        g = (new int[] {
            16842994, 2130968716, 2130968719, 2130969240, 2130969241, 2130969370, 2130969483, 2130969491
        });
        // h holds 6 values that are the same, in the same order, as those assigned to i6 later.
        // The two stay separate array objects.
        h = (new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        });
        // i and j each contain the value 16843161, which is also the single entry of j6.
        i = (new int[] {
            16842960, 16843161
        });
        j = (new int[] {
            16843161, 16843849, 16843850, 16843851
        });
        // k gets its 9 values here. This count is what lets l through t, which are 0 to 8, reach
        // every slot without going out of bounds.
        k = (new int[] {
            16842964, 16843919, 16844096, 2130968963, 2130968991, 2130969229, 2130969230, 2130969231,
            2130969524
        });
        // u holds 4 values and has no named positions.
        u = (new int[] {
            2130969515, 2130969516, 2130969520, 2130969521
        });
        // v holds 3 values, which matches the three positions w, x and y.
        v = (new int[] {
            2130969226, 2130969227, 2130969228
        });
        // z is a second zero-length array. Its length is 0, so any index into it fails.
        z = (new int[0]);
        // A and B hold 4 values each.
        A = (new int[] {
            16843033, 2130969504, 2130969658, 2130969659
        });
        B = (new int[] {
            16843074, 2130969652, 2130969653, 2130969654
        });
        // C holds 7 values, and D below holds 22. Both begin with 16842804, which also opens P0,
        // z5, A5, N4, B8 and G8.
        C = (new int[] {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        });
        D = (new int[] {
            16842804, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968943, 2130968944,
            2130968945, 2130968946, 2130968948, 2130968949, 2130968950, 2130968951, 2130968967, 2130969023,
            2130969059, 2130969068, 2130969161, 2130969233, 2130969580, 2130969629
        });
        // E is one of the largest arrays here, with more than a hundred values and no named
        // positions. Its first two values are smaller than all the ones that follow, and the rest
        // increase steadily.
        E = (new int[] {
            16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968613, 2130968615, 2130968616, 2130968617, 2130968618, 2130968634,
            2130968689, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968720, 2130968721,
            2130968738, 2130968749, 2130968797, 2130968798, 2130968799, 2130968801, 2130968802, 2130968803,
            2130968804, 2130968829, 2130968831, 2130968852, 2130968881, 2130968927, 2130968928, 2130968929,
            2130968933, 2130968938, 2130968956, 2130968957, 2130968960, 2130968961, 2130968962, 2130969094,
            2130969108, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969243, 2130969244,
            2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969400, 2130969401,
            2130969402, 2130969421, 2130969423, 2130969434, 2130969436, 2130969437, 2130969438, 2130969456,
            2130969457, 2130969458, 2130969459, 2130969501, 2130969502, 2130969545, 2130969603, 2130969605,
            2130969606, 2130969607, 2130969609, 2130969610, 2130969611, 2130969612, 2130969618, 2130969619,
            2130969678, 2130969679, 2130969681, 2130969682, 2130969719, 2130969728, 2130969729, 2130969730,
            2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737
        });
        // F holds 27 values in ascending order: three rows of 8 plus a row of 3. That count bounds
        // G through g0.
        F = (new int[] {
            2130968633, 2130968644, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968660,
            2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668,
            2130968669, 2130968670, 2130969096, 2130969097, 2130969160, 2130969310, 2130969314, 2130969380,
            2130969382, 2130969716, 2130969717
        });
        // h0 holds 10 values, and i0 below holds 17. Neither has named positions.
        h0 = (new int[] {
            16843065, 2130969085, 2130969111, 2130969116, 2130969322, 2130969475, 2130969477, 2130969690,
            2130969693, 2130969700
        });
        i0 = (new int[] {
            2130968614, 2130968652, 2130968963, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013,
            2130969014, 2130969015, 2130969089, 2130969319, 2130969373, 2130969392, 2130969394, 2130969395,
            2130969444
        });
        // j0 holds 5 values with no names.
        j0 = (new int[] {
            16843072, 2130968858, 2130969127, 2130969462, 2130969470
        });
        // k0 holds 24 values, so indices 0 to 23 are valid. This is why H0 = 23 is legal even
        // though 22 has no constant.
        k0 = (new int[] {
            16843039, 16843040, 16843840, 2130968652, 2130968677, 2130968678, 2130968679, 2130968680,
            2130968681, 2130968683, 2130968684, 2130968685, 2130968686, 2130969075, 2130969256, 2130969257,
            2130969258, 2130969392, 2130969394, 2130969395, 2130969399, 2130969462, 2130969470, 2130969474
        });
        // I0 holds one value, and J0 below holds two. Neither has named positions.
        I0 = (new int[] {
            2130968619
        });
        J0 = (new int[] {
            2130969433, 2130969473
        });
        // K0 holds 13 values: a row of 8 and a row of 5. L0 = 3 picks its fourth value.
        K0 = (new int[] {
            16843071, 16843072, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730,
            2130968872, 2130968873, 2130968875, 2130968876, 2130968878
        });
        // M0 holds exactly one value, which N0 = 0 reads.
        M0 = (new int[] {
            2130968732
        });
        // O0 holds 4 values with no names.
        O0 = (new int[] {
            16843016, 2130968735, 2130968736, 2130968737
        });
        // P0 holds 42 values in ascending order. That fits E1 = 41 as its last position and leaves
        // slot 38 reachable only by number.
        P0 = (new int[] {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968741, 2130968742,
            2130968746, 2130968747, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756,
            2130968757, 2130968758, 2130968759, 2130968760, 2130968765, 2130968766, 2130968767, 2130968769,
            2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968979,
            2130969086, 2130969100, 2130969104, 2130969446, 2130969462, 2130969470, 2130969480, 2130969620,
            2130969631
        });
        // F1 holds 7 values, and G1 below holds 3. Neither has named positions.
        F1 = (new int[] {
            2130968740, 2130968761, 2130968762, 2130968763, 2130969460, 2130969492, 2130969493
        });
        G1 = (new int[] {
            2130969112, 2130969114, 2130969115
        });
        // H1 holds 2 values, indexed by I1 and J1.
        H1 = (new int[] {
            2130968773, 2130968776
        });
        // K1 holds 3 values, indexed by L1, M1 and N1.
        K1 = (new int[] {
            2130968774, 2130969288, 2130969461
        });
        // O1 holds 24 values with no named positions.
        O1 = (new int[] {
            2130968788, 2130968789, 2130968790, 2130968879, 2130968993, 2130968994, 2130968995, 2130968996,
            2130968997, 2130968998, 2130968999, 2130969000, 2130969008, 2130969070, 2130969313, 2130969450,
            2130969452, 2130969525, 2130969661, 2130969663, 2130969664, 2130969671, 2130969674, 2130969677
        });
        P1 = (new int[] {
            2130969170, 2130969171
        });
        // Q1 holds 5 values, and R1 below holds 4.
        Q1 = (new int[] {
            16843173, 16843551, 16844359, 2130968620, 2130969156
        });
        R1 = (new int[] {
            16843015, 2130968713, 2130968722, 2130968723
        });
        // S1 is a long array that opens with many smaller values and then a long ascending block.
        // Much of that block also appears in T1, V1 and P2.
        S1 = (new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968672,
            2130968673, 2130968674, 2130968734, 2130968862, 2130968942, 2130969039, 2130969040, 2130969041,
            2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049,
            2130969050, 2130969051, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969172,
            2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
            2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
            2130969222, 2130969364, 2130969365, 2130969408, 2130969415, 2130969704, 2130969706, 2130969720
        });
        // T1 shares most of its later run with S1 but starts with a different set of small values.
        // Code that needs one cannot use the other in its place.
        T1 = (new int[] {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968672, 2130968673, 2130968674, 2130968734,
            2130968859, 2130968862, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
            2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969053,
            2130969054, 2130969055, 2130969056, 2130969057, 2130969164, 2130969172, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215,
            2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969225
        });
        // U1 holds 2 values with no names.
        U1 = (new int[] {
            2130968864, 2130969419
        });
        // V1 repeats S1's values almost one for one. It adds a few entries, for example 16843189,
        // 16843190 and 2130968926, and has no final 2130969720, so positions in the two arrays do
        // not line up.
        V1 = (new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968625, 2130968672, 2130968673, 2130968674, 2130968734, 2130968862, 2130968926, 2130968942,
            2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
            2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969053, 2130969054, 2130969055,
            2130969056, 2130969057, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
            2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969364, 2130969365, 2130969408, 2130969415,
            2130969704, 2130969706
        });
        // W1 holds 2 values, and X1 below holds 7.
        W1 = (new int[] {
            2130969155, 2130969523
        });
        X1 = (new int[] {
            16842931, 2130969167, 2130969168, 2130969169, 2130969214, 2130969223, 2130969224
        });
        // Y1 holds 9 values, and Z1 below holds 8.
        Y1 = (new int[] {
            2130968632, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968913,
            2130968914
        });
        Z1 = (new int[] {
            2130968630, 2130968631, 2130968671, 2130968796, 2130968947, 2130969074, 2130969500, 2130969633
        });
        // a2 holds a single value that also occurs in a, k, i0, b2, f2 and several later arrays.
        a2 = (new int[] {
            2130968963
        });
        // b2 holds 7 values, and c2 below holds 2, which d2 and e2 cover.
        b2 = (new int[] {
            2130968787, 2130968963, 2130969001, 2130969002, 2130969086, 2130969480, 2130969484
        });
        c2 = (new int[] {
            2130968675, 2130968676
        });
        // f2 holds 17 values, so index 16 (u2) is its last slot and 13 and 14 have no name.
        f2 = (new int[] {
            16842766, 2130968652, 2130968653, 2130968688, 2130968963, 2130968979, 2130969016, 2130969017,
            2130969086, 2130969098, 2130969312, 2130969428, 2130969446, 2130969462, 2130969470, 2130969480,
            2130969712
        });
        // v2 holds one value, the same as the first entry of c2. The two are still different
        // arrays.
        v2 = (new int[] {
            2130968675
        });
        // x2, y2, z2 and A2 follow, with 2, 7, 10 and 3 values. Only A2 has named positions.
        x2 = (new int[] {
            2130969144, 2130969234
        });
        y2 = (new int[] {
            2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066
        });
        z2 = (new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969058, 2130969067, 2130969068, 2130969069,
            2130969711
        });
        A2 = (new int[] {
            16843017, 16843264, 2130969072
        });
        // E2 holds 3 values and F2 holds 2. F2 is E2 without its middle value 16842960.
        E2 = (new int[] {
            16842755, 16842960, 16842961
        });
        F2 = (new int[] {
            16842755, 16842961
        });
        // G2 holds 12 values, and H2 below holds 2.
        G2 = (new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
        });
        H2 = (new int[] {
            16843173, 16844052
        });
        // I2 holds 9 values, and J2 below holds 8.
        I2 = (new int[] {
            2130968622, 2130968707, 2130968880, 2130968901, 2130969390, 2130969447, 2130969448, 2130969449,
            2130969722
        });
        J2 = (new int[] {
            2130969256, 2130969257, 2130969258, 2130969392, 2130969394, 2130969395, 2130969397, 2130969399
        });
        // K2 holds 18 values. L2 and N2 below hold 20 each, and differ only in their last four
        // values: L2 ends 2130969724 to 2130969727, while N2 ends 2130969723 to 2130969726.
        K2 = (new int[] {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968905, 2130969073, 2130969364, 2130969366, 2130969704, 2130969706
        });
        L2 = (new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968905, 2130969073, 2130969364, 2130969366, 2130969704, 2130969706, 2130969724,
            2130969725, 2130969726, 2130969727
        });
        // M2 holds 12 values, and O2 below holds 10.
        M2 = (new int[] {
            2130968905, 2130968942, 2130969073, 2130969153, 2130969366, 2130969408, 2130969410, 2130969411,
            2130969412, 2130969413, 2130969494, 2130969704
        });
        N2 = (new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968905, 2130969073, 2130969364, 2130969366, 2130969704, 2130969706, 2130969723,
            2130969724, 2130969725, 2130969726
        });
        O2 = (new int[] {
            2130969073, 2130969366, 2130969367, 2130969368, 2130969383, 2130969385, 2130969386, 2130969708,
            2130969709, 2130969710
        });
        // P2 is a long array with many small values first. Its ascending run leaves out
        // 2130969203, which S1 and T1 include.
        P2 = (new int[] {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968672, 2130968673, 2130968674, 2130968734, 2130968862, 2130969172, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216,
            2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969311, 2130969316,
            2130969321, 2130969325
        });
        // Q2 holds 9 values, R2 below holds 4, and S2 holds 3.
        Q2 = (new int[] {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968931, 2130968936, 2130969317, 2130969478
        });
        R2 = (new int[] {
            16842931, 16842996, 16842997, 16843137
        });
        S2 = (new int[] {
            2130969109, 2130969113, 2130969699
        });
        // T2 holds 2 values. U2 below holds 5, which V2 through Z2 name.
        T2 = (new int[] {
            16843436, 16843437
        });
        U2 = (new int[] {
            2130968645, 2130968646, 2130968647, 2130968648, 2130968652
        });
        // a3 holds 6 values. b3 below holds 7, each named by c3 through i3.
        a3 = (new int[] {
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265
        });
        b3 = (new int[] {
            16843296, 16843916, 2130968955, 2130969487, 2130969488, 2130969489, 2130969490
        });
        // j3 holds 22 values: rows of 9, 8 and 5. That count matches D3 = 21 as its last index.
        j3 = (new int[] {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653, 2130968889,
            2130968963, 2130969099, 2130969101, 2130969102, 2130969103, 2130969105, 2130969106, 2130969446,
            2130969462, 2130969470, 2130969526, 2130969527, 2130969676
        });
        // E3 holds 4 values, named by F3 through I3.
        E3 = (new int[] {
            16842766, 2130968739, 2130969460, 2130969493
        });
        // J3 holds 11 values: a row of 8 and a row of 3. K3 through S3 point into it and skip
        // indices 0 and 6.
        J3 = (new int[] {
            16843277, 2130968652, 2130968915, 2130968916, 2130968917, 2130968918, 2130969379, 2130969435,
            2130969738, 2130969739, 2130969740
        });
        // T3 holds 10 values, each named by U3 through d4.
        T3 = (new int[] {
            16843191, 16843192, 16843193, 16843194, 2130969125, 2130969137, 2130969138, 2130969145,
            2130969146, 2130969151
        });
        // e4 holds 13 values, so o4 = 12 is its last index.
        e4 = (new int[] {
            16843237, 2130968727, 2130968741, 2130968743, 2130968744, 2130968745, 2130968746, 2130969446,
            2130969462, 2130969470, 2130969517, 2130969526, 2130969527
        });
        // p4 holds 11 values, with z4 = 10 as its last index.
        p4 = (new int[] {
            16843015, 2130968713, 2130968715, 2130968717, 2130968718, 2130968722, 2130968733, 2130968748,
            2130968980, 2130968987, 2130969714
        });
        // A4, B4 and C4 hold 2, 5 and 2 values. Only C4 has named positions.
        A4 = (new int[] {
            2130969518, 2130969519
        });
        B4 = (new int[] {
            2130968932, 2130968934, 2130968935, 2130968937, 2130969162
        });
        C4 = (new int[] {
            2130968722, 2130969714
        });
        // F4 holds 2 values, and both also appear in many other arrays as a neighbouring pair.
        F4 = (new int[] {
            2130969462, 2130969470
        });
        // I4 holds 7 values. J4 and N4 below hold 3 each and share their last two values.
        I4 = (new int[] {
            2130969637, 2130969638, 2130969639, 2130969640, 2130969694, 2130969695, 2130969696
        });
        J4 = (new int[] {
            16843958, 16844159, 2130969233
        });
        N4 = (new int[] {
            16842804, 16844159, 2130969233
        });
        // R4 holds 3 values. S4 below holds 5, named by T4 through X4.
        R4 = (new int[] {
            2130968652, 2130968775, 2130969154
        });
        S4 = (new int[] {
            2130969252, 2130969254, 2130969373, 2130969535, 2130969662
        });
        // Y4 holds 6 values, and every one of them also appears in Z4.
        Y4 = (new int[] {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        });
        // Z4 holds 23 values with no named positions.
        Z4 = (new int[] {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968621, 2130968865,
            2130969105, 2130969106, 2130969381, 2130969476, 2130969684
        });
        // a5 through q5 are short arrays with no named positions, except q5, whose single value r5
        // = 0 reads.
        a5 = (new int[] {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969427, 2130969528
        });
        b5 = (new int[] {
            2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331
        });
        c5 = (new int[] {
            2130968625, 2130968942, 2130969363, 2130969365, 2130969408, 2130969704
        });
        d5 = (new int[] {
            2130969384, 2130969387
        });
        e5 = (new int[] {
            2130968628, 2130968902, 2130969164, 2130969332, 2130969364, 2130969481
        });
        f5 = (new int[] {
            2130968919, 2130969165
        });
        g5 = (new int[] {
            2130969577, 2130969578, 2130969579
        });
        h5 = (new int[] {
            16843093, 16843097, 16843173, 2130969255, 2130969462
        });
        // i5 holds 16 values, j5 below holds 8, and k5 holds 36. None of them has named positions.
        i5 = (new int[] {
            2130968612, 2130968652, 2130968963, 2130969123, 2130969124, 2130969129, 2130969130, 2130969134,
            2130969135, 2130969136, 2130969148, 2130969149, 2130969150, 2130969151, 2130969159, 2130969318
        });
        j5 = (new int[] {
            2130969079, 2130969132, 2130969320, 2130969392, 2130969397, 2130969399, 2130969462, 2130969470
        });
        k5 = (new int[] {
            16842931, 16842964, 16842973, 16843039, 2130968691, 2130968934, 2130968935, 2130968953,
            2130968963, 2130969079, 2130969124, 2130969126, 2130969128, 2130969129, 2130969130, 2130969131,
            2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
            2130969147, 2130969149, 2130969151, 2130969152, 2130969318, 2130969462, 2130969470, 2130969529,
            2130969530, 2130969531, 2130969532, 2130969685
        });
        l5 = (new int[] {
            2130968772, 2130969576
        });
        m5 = (new int[] {
            2130968939, 2130968940, 2130968941, 2130969232, 2130969307, 2130969315, 2130969369, 2130969377,
            2130969388, 2130969686, 2130969687, 2130969688
        });
        n5 = (new int[] {
            16843126, 16843465, 2130969389
        });
        o5 = (new int[] {
            2130969514
        });
        p5 = (new int[] {
            16842972, 16843551, 2130969203, 2130969364, 2130969720
        });
        // q5 holds exactly one value, the same as the first entry of K1.
        q5 = (new int[] {
            2130969288
        });
        // s5 and t5 hold 2 values each. u5 below holds 12, of which only position 0 (v5) is named.
        s5 = (new int[] {
            2130969323, 2130969715
        });
        t5 = (new int[] {
            2130969391, 2130969398
        });
        u5 = (new int[] {
            16842948, 16842987, 16842993, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022,
            2130969166, 2130969445, 2130969499, 2130969505
        });
        // w5 holds one value. x5 below also holds one, named by y5.
        w5 = (new int[] {
            2130969118
        });
        x5 = (new int[] {
            2130968682
        });
        // z5 holds 13 values and A5 holds 29. B5 below holds 10, each named by C5 through L5.
        z5 = (new int[] {
            16842804, 16843087, 16843088, 2130968652, 2130968920, 2130968922, 2130968963, 2130969071,
            2130969087, 2130969373, 2130969526, 2130969527, 2130969660
        });
        A5 = (new int[] {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968623, 2130968624,
            2130968635, 2130968642, 2130968652, 2130968777, 2130968857, 2130968921, 2130969076, 2130969079,
            2130969087, 2130969107, 2130969163, 2130969431, 2130969432, 2130969453, 2130969454, 2130969455,
            2130969533, 2130969542, 2130969713, 2130969721
        });
        B5 = (new int[] {
            2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968890, 2130968891, 2130968892,
            2130968893, 2130968894
        });
        // M5 holds 11 values. N5 below holds 8, of which O5 through S5 name positions 2 to 6.
        M5 = (new int[] {
            2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130969462,
            2130969470, 2130969526, 2130969527
        });
        N5 = (new int[] {
            16843039, 16843040, 16843840, 2130968652, 2130968677, 2130968883, 2130969462, 2130969470
        });
        // T5 holds 30 values and U5 holds 3. V5 below holds 10, each named by W5 through f6.
        T5 = (new int[] {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969077, 2130969078, 2130969157, 2130969158,
            2130969324, 2130969634, 2130969635, 2130969636, 2130969641, 2130969642, 2130969643, 2130969647,
            2130969648, 2130969649, 2130969650, 2130969651, 2130969655, 2130969656, 2130969657, 2130969690,
            2130969691, 2130969692, 2130969697, 2130969698, 2130969699
        });
        U5 = (new int[] {
            2130969496, 2130969497, 2130969498
        });
        V5 = (new int[] {
            16843039, 2130968610, 2130968626, 2130968649, 2130968652, 2130968653, 2130968963, 2130969308,
            2130969462, 2130969470
        });
        // g6 holds 5 values and h6 holds 2.
        g6 = (new int[] {
            16842930, 16843126, 16843131, 16843362, 2130969422
        });
        h6 = (new int[] {
            16842960, 2130968863
        });
        // i6 has the same six values as h, in the same order, as a separate array object.
        i6 = (new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        });
        // j6 and k6 each hold a single value with no named position.
        j6 = (new int[] {
            16843161
        });
        k6 = (new int[] {
            2130968923
        });
        // l6 holds 14 values, m6 holds 1, and n6 holds 3. None is named.
        l6 = (new int[] {
            16843044, 16843045, 16843074, 2130969482, 2130969503, 2130969543, 2130969544, 2130969546,
            2130969644, 2130969645, 2130969646, 2130969689, 2130969701, 2130969702
        });
        m6 = (new int[] {
            2130969714
        });
        n6 = (new int[] {
            16842754, 16842994, 16843087
        });
        // o6 holds 27 values in ascending order, so P6 = 26 is its last index.
        o6 = (new int[] {
            2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
            2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
            2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969570, 2130969571,
            2130969573, 2130969574, 2130969575
        });
        // Q6 holds 16 values. Its last index, 15, is one of the slots with no constant.
        Q6 = (new int[] {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969059, 2130969068, 2130969580, 2130969629
        });
        // e7 holds one value, read through f7 = 0.
        e7 = (new int[] {
            2130969624
        });
        // g7 is the longest array with named positions, 74 values in ascending order. h7 through
        // A8 index it, leaving 62 and 63 unnamed.
        g7 = (new int[] {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968696, 2130968697,
            2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705,
            2130968706, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968903,
            2130968904, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975,
            2130968976, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988,
            2130968989, 2130968992, 2130969081, 2130969082, 2130969083, 2130969084, 2130969090, 2130969091,
            2130969092, 2130969093, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969416,
            2130969417, 2130969418, 2130969424, 2130969425, 2130969426, 2130969462, 2130969470, 2130969507,
            2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969539, 2130969540,
            2130969541
        });
        // B8 holds 3 values, named by C8 through E8.
        B8 = (new int[] {
            16842804, 2130968977, 2130968978
        });
        // F8 holds 30 values and G8 holds 9. Neither has named positions.
        F8 = (new int[] {
            16842927, 16843072, 2130968714, 2130968785, 2130968786, 2130968866, 2130968867, 2130968868,
            2130968869, 2130968870, 2130968871, 2130969251, 2130969253, 2130969309, 2130969318, 2130969371,
            2130969372, 2130969422, 2130969534, 2130969536, 2130969537, 2130969661, 2130969665, 2130969666,
            2130969667, 2130969668, 2130969669, 2130969670, 2130969672, 2130969673
        });
        G8 = (new int[] {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968652, 2130969479
        });
        // H8 holds 11 values, and every one of them also appears in K2.
        H8 = (new int[] {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840
        });
        // I8, J8, K8, L8, M8 and N8 end the block with 11, 5, 5, 3, 1 and 3 values. None of them
        // has named positions.
        I8 = (new int[] {
            16842960, 2130968641, 2130968860, 2130968861, 2130968958, 2130969165, 2130969361, 2130969408,
            2130969506, 2130969703, 2130969705
        });
        J8 = (new int[] {
            2130968863, 2130969440, 2130969441, 2130969442, 2130969443
        });
        K8 = (new int[] {
            16842752, 16842970, 2130969393, 2130969396, 2130969632
        });
        L8 = (new int[] {
            16842964, 2130968652, 2130968653
        });
        M8 = (new int[] {
            16842948
        });
        N8 = (new int[] {
            16842960, 16842994, 16842995
        });
    }
}
