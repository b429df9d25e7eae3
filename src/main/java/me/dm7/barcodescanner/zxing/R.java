package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {}

    public static final class attr {
        public static final int borderAlpha = 2130968639;
        public static final int borderColor = 2130968640;
        public static final int borderLength = 2130968641;
        public static final int borderWidth = 2130968642;
        public static final int cornerRadius = 2130968751;
        public static final int finderOffset = 2130968799;
        public static final int laserColor = 2130968860;
        public static final int laserEnabled = 2130968861;
        public static final int maskColor = 2130968941;
        public static final int roundedCorner = 2130968983;
        public static final int shouldScaleToFill = 2130968994;
        public static final int squaredFinder = 2130969010;

        private attr() {}
    }

    public static final class color {
        public static final int viewfinder_border = 2131099800;
        public static final int viewfinder_laser = 2131099801;
        public static final int viewfinder_mask = 2131099802;

        private color() {}
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131427344;
        public static final int viewfinder_border_width = 2131427345;

        private integer() {}
    }

    public static final class styleable {
        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;
        public static final int[] BarcodeScannerView = {2130968639, 2130968640, 2130968641, 2130968642, 2130968751, 2130968799, 2130968860, 2130968861, 2130968941, 2130968983, 2130968994, 2130969010};

        private styleable() {}
    }
}
