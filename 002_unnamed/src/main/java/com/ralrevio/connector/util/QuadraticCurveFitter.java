/*
 * Fits y = a*x^2 + b*x + c to the points added so far by least squares and reports how well the
 * curve fits. computeCurveParameterAOut builds the power sums of x and y through the sum helpers,
 * then solves the three normal equations by Cramer's rule, one coefficient per solve method. All
 * three solve methods share the same determinant as denominator. R-squared is then computed from
 * the residuals of the fitted curve and the spread of y around its mean. Points accumulate and are
 * never removed, so each call fits every point added to that instance.
 */
package com.ralrevio.connector.util;

import java.util.ArrayList;
import java.util.List;

public class QuadraticCurveFitter {


	/**
	 * An immutable result holder for the three coefficients and R-squared.
	 */
	public static class CurveParams {
	    private final double coefficientA;
	    private final double coefficientB;
	    private final double coefficientC;
	    private final double rSquared;

	    public CurveParams(double coefficientA, double coefficientB, double coefficientC, double rSquared) {
	        this.coefficientA = coefficientA;
	        this.coefficientB = coefficientB;
	        this.coefficientC = coefficientC;
	        this.rSquared = rSquared;
	    }
	
	    public double getA() {
	        return coefficientA;
	    }
	
	    public double getB() {
	        return coefficientB;
	    }
	
	    public double getC() {
	        return coefficientC;
	    }
	
	    public double getRsq() {
	        return rSquared;
	    }
	
	    /**
	     * Computes y = a*x^2 + b*x + c
	     */
	    public double getY(double x) {
	        return (coefficientA * x * x) + (coefficientB * x) + coefficientC;
	    }
	
	    @Override
	    public String toString() {
	        return "CurveParams [mA=" + coefficientA + ", mB=" + coefficientB + ", mC=" + coefficientC + ", mRsq=" + rSquared + "]";
	    }
	}

	/**
	 * Points are appended in order and never cleared, so one instance keeps fitting a growing set.
	 */
	private final List<DataPoint> points = new ArrayList<DataPoint>();

	public void addPointWithXValue(double x, double y) {
	    points.add(new DataPoint(x, y));
	}

	/**
	 * Computes the parameters and r-squared of the best-fit quadratic curve to the set of points.
	 */
	public CurveParams computeCurveParameterAOut() {
	    // With fewer than three points the fit is not attempted, and all values, including
	    // R-squared, come back as zero.
	    if (points.size() < 3) {
	        return new CurveParams(0, 0, 0, 0);
	    } else {
	        double a = solveCoefficientA();
	        double b = solveCoefficientB();
	        double c = solveCoefficientC();
	        // When every y is equal, the total sum of squares is zero and this double division
	        // gives NaN or infinity. An exact fit gives 1.
	        double rsq = 1 - (sumSquaredResiduals(a, b, c) / totalSumOfSquares());
	
	    return new CurveParams(a, b, c, rsq);
	
	    }
	}


	/**
	 * Helper method that solves for the x^2 coefficient of the best-fit quadratic curve to the set of points.
	 */
	private double solveCoefficientA() {
	    if (points.size() < 3) {
	        return 0;
	    } else {
	        double xxxx = sumXFourth();
	        double xxx = sumXCubed();
	        double xx = sumXSquared();
	        double x = sumX();
	        double num = points.size();
	        double xxy = sumXSquaredY();
	        double xy = sumXY();
	        double y = sumY();

	        // The denominator is the determinant of the normal-equation matrix. It is zero when
	        // there are fewer than three distinct x values, and the double division then yields
	        // NaN or infinity instead of throwing.
	        double coefficientA = (xxy * ((xx * num) - (x * x)) - (xy * ((xxx * num) - (x * xx))) + (y * ((xxx * x) - (xx * xx)))) /
	        (xxxx * ((xx * num) - (x * x)) - (xxx * ((xxx * num) - (xx * x)))   + (xx * ((xxx * x) - (xx * xx))));
	             

	        return coefficientA;
	    }
	}
	        
	private double solveCoefficientB() {
	    	if (points.size() < 3) {
	    		return 0;
	    	} else {
	    		double xxxx = sumXFourth();
	    		double xxx = sumXCubed();
	    		double xx = sumXSquared();
	    		double x = sumX();
	    		double num = points.size();
	    		double xxy = sumXSquaredY();
	    		double xy = sumXY();
	    		double y = sumY();
	    		
	    		// This is the Cramer numerator with the x*y column swapped in, divided by the same
	    		// determinant used for a.
	    		double coefficientB = ((xxy * x) - (xy * xx)) * xx + (((xy*num) - (y*x))  * xxxx - ((xxy * num) - (y * xx)) * xxx );					
			return coefficientB/
				(xxxx * ((xx * num) - (x * x)) - (xxx * ((xxx * num) - (xx * x))) + (xx * ((xxx * x) - (xx * xx)))) ;
	    	}
	}

	private double solveCoefficientC() {
	    	if (points.size() < 3) {
	    		return 0;
	    	} else {
	    		double xxxx = sumXFourth();
	    		double xxx = sumXCubed();
	    		double xx = sumXSquared();
	    		double x = sumX();
	    		double num = points.size();
	    		double xxy = sumXSquaredY();
	    		double xy = sumXY();
	    		double y = sumY();
	    		
			// This is the Cramer numerator with the y-sum column swapped in, over the shared
			// determinant.
			double coefficientC = ((xy * xxx) - (xxy * xx)) * xx + (( (xx * y) - (x * xy))  * xxxx - ((y * xxx) - (x * xxy)) * xxx );
			
			return coefficientC/
				  (xxxx * ((xx * num) - (x * x)) - (xxx * ((xxx * num) - (xx * x))) + (xx * ((xxx * x) - (xx * xx)))) ;
	    	}
	}
	
    private double sumX() {
        double tot = 0;
        for (DataPoint dp : points) {
            tot += dp.xValue;
        }
        return tot;
    }

    private double sumY() {
        double tot = 0;
        for (DataPoint dp : points) {
            tot += dp.yValue;
        }
        return tot;
    }

	private double sumXSquared() {
	    double tot = 0;
	    for (DataPoint dp : points) {
	        tot += Math.pow(dp.xValue, 2); 
	    }
	    return tot;
	}

	private double sumXCubed() {
	    double tot = 0;
	    for (DataPoint dp : points) {
	        tot += Math.pow(dp.xValue, 3);
	    }
	    return tot;
	}

	private double sumXFourth() {
	    double tot = 0;
	    for (DataPoint dp : points) {
	        tot += Math.pow(dp.xValue, 4);
	    }
	    return tot;
	}
	
    private double sumXY() {
        double tot = 0;
        for (DataPoint dp : points) {
            tot += (dp.xValue * dp.yValue);
        }
        return tot;
    }

	private double sumXSquaredY() {
	    double tot = 0;
	    for (DataPoint dp : points) {
	        tot += (Math.pow(dp.xValue, 2) * dp.yValue);
	    }
	    return tot;
	}

    private double meanY() {
        return (sumY() / points.size());
    }

    /**
     * Helper function used to compute the r-squared coefficient of the best-fit curve over the set of points.
     */
    private double totalSumOfSquares() {
        double tot = 0;
        for (DataPoint dp : points) {
            tot += Math.pow((dp.yValue - meanY()), 2); 
        }
        return tot;
    }

    /**
     * The residuals use the coefficients passed in, so R-squared measures exactly the curve being
     * returned.
     */
    private double sumSquaredResiduals(double a, double b, double c) {
        double tot = 0;
        for (DataPoint dp : points) {
            double predicted = evaluateQuadratic(dp.xValue, a, b, c);
            tot += Math.pow((dp.yValue - predicted), 2); 
        }
        return tot;
    }

    private double evaluateQuadratic(double xVal, double coeffA, double coeffB, double coeffC) {
        return (Math.pow(xVal, 2) * coeffA) + (xVal * coeffB) + coeffC;
    }


    /**
     * A data point is represented by a value on the x-axis and a value on the y-axis.
     */
    private static class DataPoint {
        private final double xValue;
        private final double yValue;
        
        private DataPoint(double x, double y) {
            this.xValue = x;
            this.yValue = y;
        }
    }

}
